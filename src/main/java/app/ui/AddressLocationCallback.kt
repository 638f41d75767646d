/*
 * Turns a list of address strings into the activity's location, paired with the given coordinates
 * and the date-time view's calendar time (0 when unset), then refreshes the overlays. A null or
 * empty list changes nothing.
 */
package app.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity

class AddressLocationCallback(
    private val activity: MainActivity,
    private val latitude: Double,
    private val longitude: Double
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        val addresses = value as ArrayList<String>?

        if (addresses.isNullOrEmpty()) return

        // With two or more entries the second is used, otherwise the only one.
        val address =
            if (addresses.size > 1)
                addresses[1]
            else
                addresses[0]

        activity.location = MyLocation(
            address,
            latitude,
            longitude,
            activity.dateTimeView.mCalendar?.timeInMillis ?: 0L,
            0.0
        )

        MainActivity.refreshOverlays(activity)
    }
}
