package app.screens

import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/**
 * MapFragment's location updates (kind 7 of ads.ui.DispatchLambda, moved out): the map follows each
 * new location at zoom 16.
 */
class MapLocationFollower(@JvmField val target: Any) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    val result = p1 as LocationResult?
    if (result != null) {
      val currentLocation = result.lastLocation
      if (currentLocation != null) {
        // If there is no result, no last location or no map yet, the update is silently
        // skipped.
        val googleMap = (target as MapFragment).map
        if (googleMap != null) {
          val lat = currentLocation.latitude
          val lng = currentLocation.longitude
          googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
              LatLng(lat, lng),
              16.0f
            )
          )
        }
      }
    }
    return Unit
  }
}
