/*
 * A permission callback that ignores its argument. Kind 0 reports the camera permission as
 * granted. Kind 1 logs a location-access event and then continues as granted. Any other kind
 * cancels and finishes.
 */
package app.ui

import kotlin.Function1 as ResultCallback
import kotlin.jvm.internal.Lambda
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils

class PermissionCallback(val owner: BasePermissionActivity, val kind: Int) : Lambda<Any?>(1), ResultCallback<Any?, Any?> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> owner.onCameraPermissionResult(true)
            1 -> {
                AppUtils.logEvent(owner, "PermissionScr_LocationAccess_On")
                owner.onLocationPermissionGranted()
            }
            else -> owner.cancelAndFinish()
        }
    }
}
