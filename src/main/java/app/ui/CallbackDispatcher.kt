package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MapDataActivity

/**
 * Activity results by kind. Kind 0: the address picked on SearchLocationScreen ("location_address", "lat_long")
 * becomes the map screen's address model, which is then shown the way a stored one is.
 */
class CallbackDispatcher(private val target: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (kind == 0 && result.resultCode == Activity.RESULT_OK && data != null) {
            val activity = target as MapDataActivity
            val latLong = data.getStringExtra("lat_long") ?: return
            activity.addressModel = LocationAddressModel(0, null, data.getStringExtra("location_address"), latLong)
            activity.isManualMode = false
            activity.requestLocationPermission {}
        }
    }
}
