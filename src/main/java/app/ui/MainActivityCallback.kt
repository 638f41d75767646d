/*
 * Serves many MainActivity events from one class, with caseId fixing what type the value must be
 * and what happens. Location results start a background reverse geocode whose addresses reach
 * AddressLocationCallback. A page index reveals a panel and observes the view model's location
 * address through a case 7 instance. Booleans and doubles go to the helper methods, which switch
 * on caseId again, so each helper branch runs only for the ids routed to it.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.google.android.gms.location.LocationResult
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.GeocoderHelper
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.ReverseGeocodeLambda
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MapDataActivity
import com.otaliastudios.cameraview.controls.Facing
import org.jetbrains.anko.doAsync

class MainActivityCallback(
    private val activity: MainActivity,
    private val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(
        value: Any?,
    ) {

        // Every cast below throws when value has another type, so the id must match the source
        // that invokes this callback.
        when (caseId) {
            0 -> {
                // Case 0 ignores value and passes a case 2 MainLayoutBinder as the handler.
                activity.requestLocationPermission(
                    MainLayoutBinder(
                        activity,
                        2
                    )
                )
            }

            1 -> {
                val result = value as LocationResult?

                val latitude = result?.lastLocation?.latitude ?: 0.0
                val longitude = result?.lastLocation?.longitude ?: 0.0

                // These use the 0.0 fallbacks above when there is no last location.
                val fixLatitude = latitude
                val fixLongitude = longitude

                val callback = AddressLocationCallback(
                    activity,
                    latitude = latitude,
                    longitude = longitude
                )
                // Starts empty and is handed to ReverseGeocodeLambda together with the callback.
                val addresses = ArrayList<String>()

                // Resolve the address in the background and hand the result to the callback.
                GeocoderHelper.doAsync(
                    task = ReverseGeocodeLambda(
                        activity,
                        fixLatitude,
                        fixLongitude,
                        activity,
                        addresses,
                        callback
                    )
                )
            }

            // Cases 2 and 3 go to onBooleanChanged, and cases 4 to 6 and 10 go to onFlagChanged.
            2 -> onBooleanChanged(value as Boolean)
            3 -> onBooleanChanged(value as Boolean)
            4 -> onFlagChanged(value as Boolean)
            5 -> onFlagChanged(value as Boolean)
            6 -> onFlagChanged(value as Boolean)
            7 -> {
                // Case 7 stores the observed address model, which may be null, then calls
                // refreshLocation.
                activity.addressModel = value as LocationAddressModel?
                activity.refreshLocation()
            }

            8 -> {
                val index = value as Int

                activity.pageIndex = index

                val b = activity.binding

                // Only the chosen panel is made visible and none is hidden here; for example,
                // index 3 shows the date picker, and any index outside 0..5 shows the top banner.
                when (index) {
                    0 -> b.topBannerBinding.root.visibility = View.VISIBLE
                    1 -> b.pickerBinding.root.visibility = View.VISIBLE
                    2 -> b.sidePanelBinding.root.visibility = View.VISIBLE
                    3 -> b.datePicker.root.visibility = View.VISIBLE
                    4 -> b.clockBinding.root.visibility = View.VISIBLE
                    5 -> b.drawerBinding.root.visibility = View.VISIBLE
                    else -> b.topBannerBinding.root.visibility = View.VISIBLE
                }

                // Each run of case 8 adds another observer, with the activity as lifecycle owner.
                activity.viewModel.locationAddress.observe(
                    activity,
                    MainActivityCallback(activity, 7)::invoke
                )

                activity.refreshLocation()
            }

            // Case 9 and any id above 10 read value as a Double altitude.
            9 -> onAltitudeReceived(value as Double)
            10 -> onFlagChanged(value as Boolean)
            else -> onAltitudeReceived(value as Double)
        }
    }

    fun onAltitudeReceived(altitude: Double) {

        when (caseId) {
            // Case 9 redraws the overlays; other ids write the formatted altitude into the
            // altitude view, using the altitude_type_value preference (default 0).
            9 -> {
                activity.location?.altitude = altitude
                MainActivity.refreshOverlays(activity)
            }

            else -> {
                // With no current location the assignment is skipped and the text shows 0.0,
                // formatted.
                activity.location?.altitude = altitude

                activity.altitudeView?.text = AppUtils.formatAltitude(
                    activity,
                    activity.location?.altitude ?: 0.0,
                    activity.viewModel.repository.prefs.getInt("altitude_type_value", 0)

                )
            }
        }
    }

    fun onBooleanChanged(canRequestAds: Boolean) {

        when (caseId) {
            2 -> {
                // Case 2 refreshes the overlays only on true; false does nothing.
                if (canRequestAds) {
                    MainActivity.refreshOverlays(activity)
                }
            }

            else -> {
                // Case 3 clears ads_removed only when the value and the stored canRequestAds flag
                // are both true.
                if (canRequestAds && activity.viewModel.repository.prefs.preferences.getBoolean("canRequestAds", false)) {
                    activity.viewModel.repository.prefs.putBoolean("ads_removed", false)
                }
            }
        }
    }

    fun onFlagChanged(flag: Boolean) {

        when (caseId) {
            // Cases 4 to 6 ignore the flag.
            4 -> activity.openLibrary()

            5 -> {
                // With no video file the player gets an empty path.
                activity.openPlayer(
                    activity.videoFile?.absolutePath.orEmpty()
                )
            }

            6 -> {
                activity.startActivityForResult(

                    Intent(activity, MapDataActivity::class.java),

                    activity.requestCodeMap

                )
            }

            else -> {

                // Case 10 swaps the front and back lenses, then records -1 for back or -2 for
                // front in facingMode.
                val camera = activity.binding.cameraView

                when (camera.facing) {
                    Facing.FRONT -> camera.facing = Facing.BACK
                    Facing.BACK -> camera.facing = Facing.FRONT
                }

                activity.viewModel.facingMode =
                    if (camera.facing == Facing.BACK) -1 else -2

                // Front removes the third page and its title; back appends the QR fragment, and
                // the !! throws if qrFragment is null.
                if (activity.viewModel.facingMode == -2) {
                    activity.pagerAdapter?.fragments?.removeAt(2)
                    activity.pagerAdapter?.titles?.removeAt(2)

                } else {
                    activity.pagerAdapter?.addFragment(
                        activity.qrFragment!!,
                        activity.getString(R.string.qr)
                    )
                }

                // The adapter is notified and the tab strip rebound so the tabs match the changed
                // page list.
                activity.pagerAdapter?.notifyDataSetChanged()

                activity.binding.tabLayout.setViewPager(
                    activity.binding.viewPager
                )

            }
        }
    }
}
