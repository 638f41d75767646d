package app.ui

import com.google.android.exoplayer2.analytics.b_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.imageview.ShapeableImageView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.TemplateActivity
import util.CoroutineBuilders

class TemplateSnapshotTask(val activity: TemplateActivity, val view: ShapeableImageView) {
    suspend fun execute() {
        // Waits 2000 ms, then skips the snapshot if the activity began finishing meanwhile or no
        // map exists.
        CoroutineBuilders.delay(2000L)
        val activity = this.activity
        if (activity.isFinishing) return
        val googleMap: GoogleMap? = MainActivity.googleMap
        googleMap?.snapshot(b_2(20, activity, view))
    }
}
