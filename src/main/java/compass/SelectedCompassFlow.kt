/*
 * Emits the plain compass defaults through function, then selects the compass stored under
 * "selected_compass_id", defaulting to 6.
 */
package compass

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel
import qe.j_2

suspend fun SelectedCompassFlow(
    repository: CompassRepository,
    function: j_2<List<CompassModel>>
) {
    function.emit(repository.compassDefaults.await())
    val selectedId = repository.preferences.getInt("selected_compass_id", 6)
    repository.updateSelectedCompass(selectedId)
}
