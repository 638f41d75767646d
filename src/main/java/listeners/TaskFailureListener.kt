package listeners

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationUpdateCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener

/**
 * Kind 24: the location settings check failed. When the user can fix it (RESOLUTION_REQUIRED) the system dialog
 * is shown, its outcome reaching the activity with request code 103; other failures are left alone.
 */
class TaskFailureListener(private val target: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val callback = target as LocationUpdateCallback
        if ((e as? ApiException)?.statusCode != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) return
        val activity = callback.contextRef.get() ?: return
        try {
            (e as ResolvableApiException).startResolutionForResult(activity, 103)
        } catch (ignored: Exception) {
        }
    }
}
