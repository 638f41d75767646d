/*
 * Reads the stored default template id and passes it to the callback on the main dispatcher.
 */
package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDefaultTemplate(
    private val holder: MapViewModel,
    private val callback: (Int) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Yields 0 when nothing has been saved under this key, which is the id of the first option
        // BuildTemplateOptions builds.
        val defaultTemplateId = holder.compassStore.preferences.getInt("default_template_id", 0)

        // Deliver the result on the main thread
        withContext(Dispatchers.Main) {
            callback(defaultTemplateId)
        }
    }

}
