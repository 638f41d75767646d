/*
 * Suspended task that puts the owner's current location on its map and then asks the map for a
 * snapshot. It reads the saved map type in the background and shows the image and progress views.
 * It then centres the camera on a marker at zoom 15 and waits two seconds. Only if the activity is
 * not finishing does it pass a callback to snapshot.
 */
package app.ui

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import app.ui.EditorCallbacks as CallbackDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class MapLocationLoader(
    private val owner: LocationBaseActivity,
    private val imageView: ImageView,
    private val progressBar: ProgressBar,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Started first so that the preference read can overlap the view and location setup below.
        val mapTypeDeferred = owner.lifecycleScope.async { MapTypeLoader(owner)() }

        AppUtils.show(imageView)
        AppUtils.show(progressBar)
        val md = owner.location
        // A missing location falls back to 0.0 for both coordinates.
        val lntl = LatLng(md?.lat ?: 0.0, md?.lon ?: 0.0)
        // The stored map type is only awaited when no type has been cached yet (-1)
        owner.googleMap?.mapType = owner.selectedTab.takeIf {
            it != -1
        } ?: mapTypeDeferred.await().also {
            owner.selectedTab = it
        }
        owner.googleMap?.clear()
        val mkMap = MarkerOptions().position(lntl)
        owner.googleMap?.addMarker(mkMap);
        owner.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(lntl, 15f));
        // isFinishing is checked after the two-second wait because the activity may close during
        // it.
        delay(2000);
        if (!owner.isFinishing) {
            owner.googleMap?.snapshot(
                CallbackDispatcher(
                    progressBar,
                    27,
                    owner,
                    imageView
                )
            );
        }
    }
}
