package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Hands the camera screen the saved stamp template index (as LoadDefaultTemplate does for the editor). */
class ViewModelCallbackTask(
    private val holder: GalleryViewModel,
    private val callback: (Int) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val templateId = holder.compassStore.preferences.getInt("default_template_id", 0)
        withContext(Dispatchers.Main) {
            callback(templateId)
        }
    }
}
