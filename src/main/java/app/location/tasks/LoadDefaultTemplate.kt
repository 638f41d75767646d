package app.location.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDefaultTemplate(
    private val holder: MapViewModel,
    private val callback: (Int) -> Unit
) {

    suspend operator fun invoke() {
        // Reads the key SaveDefaultTemplateId writes; falls back to 0 when nothing was saved.
        val defaultTemplateId = holder.compassStore.prefs.context.getInt("default_template_id", 0)

        // Deliver the result on the main thread
        withContext(Dispatchers.Main) {
            callback(defaultTemplateId)
        }
    }

}
