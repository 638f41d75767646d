package locationsettings

import android.annotation.SuppressLint
import android.os.Looper
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationUpdateCallback
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

/** The location settings check passed: kind 1 starts the callback's location updates on the main looper. */
class SettingsSuccessHandler(private val callback: LocationUpdateCallback, private val kind: Int) :
    OnSuccessListener<LocationSettingsResponse> {
    @SuppressLint("MissingPermission")
    override fun onSuccess(response: LocationSettingsResponse) {
        val request = callback.locationRequest ?: return
        callback.locationClient?.requestLocationUpdates(request, callback, Looper.getMainLooper())
    }
}
