/*
 * Routes one callback value into the map data screen, with the action fixed by the kind given at
 * construction; each branch casts the value to the type that kind expects.
 */
package app.ui

import com.google.android.gms.location.LocationResult
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MapDataActivity

class MapDataCallback(private val activity: MapDataActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                activity.returnResult()
            }
            1 -> {
                activity.addressModel = p1 as LocationAddressModel?
                activity.isManualMode = false
                activity.requestLocationPermission {}
            }
            2 -> {
                val parts = p1 as ArrayList<String>?
                if (!parts.isNullOrEmpty()) {
                    // The second entry, when present, replaces the first one.
                    val text = if (parts.size > 1) parts[1] else parts[0]
                    // With no location yet, both coordinates become the string "null", because
                    // toString on a null Double returns that text.
                    val lng = activity.location?.longitude.toString()
                    activity.fillFields(text, activity.location?.latitude.toString(), lng)
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here; a null result leaves the location null
                // before the map redraws.
                activity.location = (p1 as LocationResult?)?.lastLocation
                activity.updateMap(null)
            }
        }
    }
}
