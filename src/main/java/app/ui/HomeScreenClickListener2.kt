/*
 * Click listener for HomeScreen2 buttons: kind picks the action, and the clicked view is unused.
 * Kind 0 opens the QR scanner in MainActivity after a permission chain. Kinds 2, 3 and any other
 * kind enable ads, then start MainActivity with no extra, MainActivity in video mode, or the
 * compass picker. Kind 1 only records a click.
 */
package app.ui

import android.Manifest
import android.content.Intent
import android.view.View
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.trackClick
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.CompassSelectionActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen2
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity

class HomeScreenClickListener2(
    private val self: HomeScreen2,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // When both flags are set, a repeated camera request wins over the grant checks.
                // Location is then checked before camera, and QR opens only when both are granted.
                if ((self.permissionRequested) && (self.settingsRequested)) {
                    self.requestCameraPermission()
                } else if (AppUtils.isLocationPermissionGranted(self).not()) {
                    self.requestLocationPermission()
                } else if (AppUtils.isPermissionGranted(self, Manifest.permission.CAMERA).not()) {
                    self.requestCameraPermission()
                } else {
                    AdManager.setShowAdsEnabled(true)
                    self.startActivity(Intent(self, MainActivity::class.java).apply {
                        this.putExtra("open_screen_type", "qr")
                    })
                }
            }

            1 -> {
                // Only records the click under this event name; no screen is started.
                self.trackClick("MainScr_Setting_Click")
            }

            2 -> {
                AdManager.setShowAdsEnabled(true)
                // Unlike kinds 0 and 3, no open_screen_type extra is set.
                self.startActivity(Intent(self, MainActivity::class.java))
            }

            3 -> {
                AdManager.setShowAdsEnabled(true)
                self.startActivity(Intent(self, MainActivity::class.java).apply {
                    this.putExtra(
                        "open_screen_type",
                        "video"
                    )
                })
            }

            else -> {
                AdManager.setShowAdsEnabled(true)
                AppUtils.logEvent(self, "MainScr_Compass_Click")
                self.startActivity(Intent(self, CompassSelectionActivity::class.java))
            }
        }
    }
}
