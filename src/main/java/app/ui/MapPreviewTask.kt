/*
 * A suspend wrapper that, when invoked in a coroutine, builds a MapSnapshotTask for the activity
 * and image view and calls its run directly.
 */
package app.ui

import com.google.android.material.imageview.ShapeableImageView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Refreshes the stamp's map picture from the shared map (see MapSnapshotTask). */
class MapPreviewTask(
    private val activity: MainActivity,
    private val mapView: ShapeableImageView,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MapSnapshotTask(activity, mapView).run()
    }
}
