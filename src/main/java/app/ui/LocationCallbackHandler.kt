/*
 * Dispatches LocationBaseActivity callbacks by an index fixed at construction: address lookups (0
 * and 7), location access granted (1), template choice (2), the address, latitude and longitude
 * toggles (3 to 5), tab choice (6), and raw location results (any other index). Index 1 creates a
 * LocationUpdateCallback that holds a handler of index 8. That handler's branch turns a
 * LocationResult into a fix and starts reverse geocoding with TaggedCallback index 0.
 */
package app.ui

import com.google.android.gms.location.LocationResult
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.TemplatesOptionsModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.GeocoderHelper
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationUpdateCallback
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.ReverseGeocodeLambda
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager
import app.ui.EditorResultCallback as TaggedCallback
import org.jetbrains.anko.doAsync

class LocationCallbackHandler(private val owner: LocationBaseActivity, private val index: Int) : Function1<Any?, Unit> {

	fun onLocationResolved(location: LocationAddressModel?) {
		// Only index 0 rebuilds owner.location and the layout. Index 7 just stores the address,
		// null included.
		when (index) {
			0 -> {
				owner.savedAddress = location
				if (location != null) {
					// latLong is stored as "latitude,longitude"
					val split = location.latLong.split(",")
					val address = location.address!!
					// For example, "12.5,77.6" gives latitude 12.5 and longitude 77.6. The zeros
					// fill MyLocation's last two fields.
					owner.location = MyLocation(address, split[0].toDouble(), split[1].toDouble(), 0L, 0.0)
					owner.updateLayoutVisibility(false)
				} else {
					// With no address, this falls back to requesting location permission.
					owner.requestLocationPermission()
				}
			}
			else -> owner.savedAddress = location
		}
	}

	fun onFlagChanged(flag: Boolean) {
		when (index) {
			3 -> {
				owner.showAddress = flag
				LocationBaseActivity.applyTemplateVisibility(owner)
			}
			4 -> {
				owner.showLatitude = flag
				LocationBaseActivity.applyTemplateVisibility(owner)
			}
			else -> {
				owner.showLongitude = flag
				LocationBaseActivity.applyTemplateVisibility(owner)
			}
		}
	}

	override fun invoke(value: Any?) {
		when (index) {
			0 -> onLocationResolved(value as LocationAddressModel?)
			1 -> {
				AppUtils.trackEnable(owner, "TemplateScr_LocationAccess_On")
				LocationUpdateCallback(owner, true, LocationCallbackHandler(owner, 8))
			}
			2 -> {
				owner.templateOptions = value as TemplatesOptionsModel
				AdManager.setShowAdsEnabled(true)
				LocationBaseActivity.loadLocationData(owner)
			}
			3, 4, 5 -> onFlagChanged(value as Boolean)
			6 -> {
				owner.selectedTab = value as Int
				LocationBaseActivity.applyTemplateVisibility(owner)
			}
			7 -> onLocationResolved(value as LocationAddressModel?)
			else -> {
				// lastLocation is tried first. If it is null, the first entry of locations is
				// used. A null or empty list leaves no fix, so nothing is geocoded.
				val locationResult = value as LocationResult?
				var location = locationResult?.lastLocation
				if (location == null && locationResult != null) {
					val locations = locationResult.locations
					location = locations?.takeUnless { it.isEmpty() }?.get(0)
				}
				if (location != null) {
					val latitude = location.latitude
					val longitude = location.longitude
					// The callback keeps the raw Location. result starts empty and is passed to
					// ReverseGeocodeLambda together with this callback.
					val resultCallback = TaggedCallback(0, owner, location)
					val result = ArrayList<String>()
					// reverse geocoding runs on the background executor
					GeocoderHelper.doAsync(
						task = ReverseGeocodeLambda(owner, latitude, longitude, owner, result, resultCallback)
					)
				}
			}
		}
	}
}
