/*
 * Emits the qib compass defaults through function, then re-selects the qib compass from its stored
 * id.
 */
package compass

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel
import qe.j_2

suspend fun ClearSelectedCompass(
    repository: CompassRepository,
    function: j_2<List<CompassModel>>
) {

    function.emit(repository.qibCompassDefaults.await())
    repository.updateSelectedQibCompass(null)
}
