/*
 * Stores the chosen compass id in preferences, then passes the same id to the repository's
 * updateSelectedCompass.
 */
package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveCompassId(
    private val source: CompassViewModel,
    private val compassId: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.compassRepository.preferences.putInt("selected_compass_id", compassId)
        // Runs after the preference write, so the saved id is already stored when the repository
        // is updated.
        source.compassRepository.updateSelectedCompass(compassId)
    }

}
