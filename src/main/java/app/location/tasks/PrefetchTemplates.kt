/*
 * Passes null to the repository's updateSelectedQibCompass and writes nothing to preferences.
 */
package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PrefetchTemplates(
    private val source: CompassViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val compassId=null
        // Unlike SaveQibCompassId, no value is stored under selected_qib_la_compass_id.
        source.compassRepository.updateSelectedQibCompass(compassId)
    }

}
