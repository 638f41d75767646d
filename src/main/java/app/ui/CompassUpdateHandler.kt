/*
 * Handles callbacks for the digital compass screen by mode. Mode 0 takes a LocationResult and
 * updates the view model, the qibla listener, the coordinate labels and, when no map exists yet,
 * the map; mode 1 passes a bare Location to the qibla listener; every other mode applies a
 * CompassModel to the compass icons. As an (Any?) -> Unit, one class serves several sources, each
 * value cast to the type its mode expects.
 */
package app.ui

import android.location.Location

import androidx.fragment.app.Fragment

import app.screens.MapReadyCallback as LocationMapCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.SupportMapFragment
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity

class CompassUpdateHandler(
    val mode: Int,
    val activity: DigitalCompassActivity,
) : (Any?) -> Unit {
    /** The compass screen passes the activity first. */
    constructor(activity: DigitalCompassActivity, mode: Int) : this(mode, activity)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null result or lastLocation ends the call with nothing changed; postValue
                // allows this to run off the main thread.
                val locationResult = value as LocationResult? ?: return
                val location = locationResult.lastLocation ?: return
                activity.viewModel.location.postValue(location)
                activity.qiblaListener?.location = location

                val latitudeDms = Location.convert(location.latitude, Location.FORMAT_SECONDS)
                val longitudeDms = Location.convert(location.longitude, Location.FORMAT_SECONDS)

                val binding = activity.binding
                // Zero counts as north or east; a latitude of -12.5 gets the suffix S after its
                // formatted text.
                val latitudeSuffix = if (location.latitude >= 0) "N" else "S"
                val longitudeSuffix = if (location.longitude >= 0) "E" else "W"

                binding.tvLatitude.text = activity.escapeQuotes(latitudeDms) + latitudeSuffix
                binding.tvLongitude.text = activity.escapeQuotes(longitudeDms) + longitudeSuffix

                // Load the map once the hosting fragment is attached and has no map yet
                val helper = activity.mapFragment
                if (helper != null && helper.map == null && helper.isAdded) {
                    // The child with this raw id must be a SupportMapFragment; a null or other
                    // fragment makes the cast throw.
                    val fragment: Fragment? = helper.childFragmentManager.findFragmentById(2131362868)
                    (fragment as SupportMapFragment).getMapAsync(LocationMapCallback(helper, location))
                }
            }

            1 -> {
                // Unlike the other modes, null is not skipped here and is assigned to the listener
                // as is.
                val location = value as Location?
                activity.qiblaListener?.location = location
            }

            2 -> {
                val compassModel = value as CompassModel? ?: return
                activity.applyCompassIcons(activity, compassModel)
            }

            else -> {
                val compassModel = value as CompassModel? ?: return
                activity.applyCompassIcons(activity, compassModel)
            }
        }
    }
}
