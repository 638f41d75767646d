/*
 * Stores the chosen template id under default_template_id, the key LoadDefaultTemplate reads back
 * with a fallback of 0.
 */
package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveDefaultTemplateId(
    private val holder: MapViewModel,
    private val templateId: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        holder.compassStore.preferences.putInt("default_template_id", templateId)
    }

}
