/*
 * A coroutine body that waits two seconds, then asks the map shared through MainActivity.googleMap
 * for a snapshot. The result goes to b_2(20, activity, view).
 */
package app.ui

import com.google.android.exoplayer2.analytics.b_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.imageview.ShapeableImageView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.TemplateActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TemplateSnapshotTask(val activity: TemplateActivity, val view: ShapeableImageView, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        val activity = this.activity
        // The activity may start finishing during the delay, so it is checked only after waiting.
        // A finishing activity skips the snapshot.
        if (activity.isFinishing) return
        val googleMap: GoogleMap? = MainActivity.googleMap
        // A null shared map also skips the snapshot, without any error.
        googleMap?.snapshot(b_2(20, activity, view))
    }
}
