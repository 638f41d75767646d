/*
 * After a two-second delay, requests a snapshot of MainActivity's shared googleMap for mapView. It
 * skips this if the activity is finishing or no map is set.
 */
package app.ui

import com.google.android.material.imageview.ShapeableImageView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import kotlinx.coroutines.delay

class MapSnapshotTask(private val activity: MainActivity, private val mapView: ShapeableImageView) {

	suspend fun run() {
		delay(2000L)
		if (!activity.isFinishing) {
			val googleMap = MainActivity.googleMap
			if (googleMap != null) {
				googleMap.snapshot(com.google.android.exoplayer2.analytics.b_2(19, activity, mapView))
			}
		}
	}
}
