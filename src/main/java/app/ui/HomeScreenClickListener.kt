/*
 * Routes HomeScreen clicks by an index fixed at construction. Index 0 opens HomeScreen2, 1 opens
 * MainActivity in QR mode, and 2 shows the photo gallery fragment. Indexes 3 and 4 open the
 * settings and compass screens, and any other index calls openSettings. The camera and QR paths
 * pass the same three gates, in the same order, before navigating. Most paths call
 * AdManager.setShowAdsEnabled(true).
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.CompassSelectionActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen2
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SettingActivity
import app.screens.PhotoGalleryFragment
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager

class HomeScreenClickListener(private val screen: HomeScreen, private val index: Int) : View.OnClickListener {

	override fun onClick(view: View) {
		when (index) {
			0 -> {
				// Gate order matters. A user who was already asked for permission and sent to
				// settings gets the denied view before location or camera is checked.
				if (screen.permissionRequested && screen.settingsRequested) {
					screen.showPermissionDeniedView()
					return
				}
				// With location services off, only the location request runs, and camera
				// permission is not checked yet.
				if (!AppUtils.isLocationEnabled(screen)) {
					screen.requestLocation()
					return
				}
				if (!AppUtils.isPermissionGranted(screen, "android.permission.CAMERA")) {
					screen.showPermissionDeniedView()
					return
				}
				// When AdManager.interstitialOnClick is false, the flag is set and HomeScreen2 opens directly. Otherwise
				// AdManager.showInterstitial runs first and GalleryIconUpdater index 0 opens it.
				if (!AdManager.interstitialOnClick) {
					AdManager.setShowAdsEnabled(true)
					screen.startActivity(Intent(screen, HomeScreen2::class.java))
					return
				}
				// The GalleryIconUpdater handed over has index 0, whose branch ignores its
				// argument and starts HomeScreen2.
				AdManager.showInterstitial(screen, "homescr_camera_click", "homescr_camera_click", GalleryIconUpdater(screen, 0))
			}
			1 -> {
				if (screen.permissionRequested && screen.settingsRequested) {
					screen.showPermissionDeniedView()
					return
				}
				if (!AppUtils.isLocationEnabled(screen)) {
					screen.requestLocation()
					return
				}
				if (!AppUtils.isPermissionGranted(screen, "android.permission.CAMERA")) {
					screen.showPermissionDeniedView()
					return
				}
				// The QR path repeats the same checks but skips the AdManager.interstitialOnClick branch.
				AdManager.setShowAdsEnabled(true)
				val intent = Intent(screen, MainActivity::class.java)
				// This extra is the only difference from a plain MainActivity launch.
				intent.putExtra("open_screen_type", "qr")
				screen.startActivity(intent)
			}
			2 -> {
				AppUtils.logEvent(screen, "MainScr_Library_Click")
				val galleryFragment = PhotoGalleryFragment()
				// The empty Bundle makes the fragment's arguments non-null.
				galleryFragment.arguments = Bundle()
				screen.supportFragmentManager
					.beginTransaction()
					.replace(R.id.frame_layout, galleryFragment)
					.addToBackStack(null)
					.commitAllowingStateLoss()
				AdManager.setShowAdsEnabled(true)
			}
			3 -> {
				AdManager.setShowAdsEnabled(true)
				AppUtils.logEvent(screen, "MainScr_Setting_Click")
				screen.startActivity(Intent(screen, SettingActivity::class.java))
			}
			4 -> {
				AdManager.setShowAdsEnabled(true)
				AppUtils.logEvent(screen, "MainScr_Compass_Click")
				Intent(screen, CompassSelectionActivity::class.java).also { screen.startActivity(it) }
			}
			else -> {
				// Any index above 4 lands here and passes the same event name that index 3 logs.
				screen.openSettings("MainScr_Setting_Click")
			}
		}
	}
}
