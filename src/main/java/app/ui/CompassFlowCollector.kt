/*
 * Collects the view model's compass-style flow, or the qibla-style flow when isQiblaCompass is
 * set, and hands each emission to the matching collector. The call suspends for as long as that
 * flow runs.
 */
package app.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ChangeCompassActivity

class CompassFlowCollector(val activity: ChangeCompassActivity) {
    suspend fun collect() {
        val activity = this.activity
        if (!activity.isQiblaCompass) {
            activity.viewModel.compassStyles.collect(CompassStylesCollector(activity))
        } else {
            activity.viewModel.qiblaStyles.collect(QiblaStylesCollector(activity))
        }
    }
}
