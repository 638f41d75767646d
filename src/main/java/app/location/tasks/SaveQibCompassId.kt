/*
 * Stores the chosen compass id under selected_qib_la_compass_id, then passes the same id to the
 * repository's updateSelectedQibCompass.
 */
package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveQibCompassId(
    private val source: CompassViewModel,
    private val compassId: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.compassRepository.preferences.putInt("selected_qib_la_compass_id", compassId)
        // Runs after the preference write, so the saved id is already stored when the repository
        // is updated.
        source.compassRepository.updateSelectedQibCompass(compassId)
    }

}
