/*
 * Handles home-screen actions for HomeScreenNew. Kinds 0 and 1 serve as interstitial-ad callbacks
 * that open the main screen in video or photo mode whatever Boolean they get. Any other kind reads
 * its argument as a number that selects a tile. The camera tiles (1, 2 and the default) first pass
 * a permission chain, while the other tiles log an event and then start an activity, swap in the
 * gallery fragment or show a toast. Every branch returns Unit.
 */
package app.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.CompassSelectionActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DefaultTemplateScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreenNew
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MapDataActivity
import app.screens.PhotoGalleryFragment

class HomeScreenActionLambda(self: HomeScreenNew, kind: Int) : (Any) -> Any {
    private val receiver: HomeScreenNew
    private val kind: Int
    init {
        this.receiver = self
        this.kind = kind
    }

    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                // The cast only checks the type: the private overload ignores the Boolean's value
                // and chooses the mode from kind alone, and a non-Boolean argument throws.
                invoke(p1 as Boolean)
                return Unit
            }
            1 -> {
                invoke(p1 as Boolean)
                return Unit
            }
            else -> {
                // Tile kinds expect a Number. toInt truncates, so 1.9 selects tile 1, and any
                // value outside 1..7 falls to the photo branch.
                var classNum = (p1 as Number).toInt()
                var i: Int = classNum
                when (i) {
                    1 ->{
                        // This check comes first: once both flags are set, camera permission is
                        // requested again whatever is already granted. Otherwise location
                        // permission is checked before camera permission.
                        if ((receiver.permissionRequested) && (receiver.settingsRequested)) {
                            receiver.requestCameraPermission()
                        } else if (AppUtils.isLocationPermissionGranted(receiver).not()) {
                            receiver.requestLocationPermission()
                        } else if (AppUtils.isPermissionGranted(receiver, Manifest.permission.CAMERA).not()) {
                            receiver.requestCameraPermission()
                        } else {
                            // When interstitialOnClick is false, the screen opens at once. Otherwise it
                            // opens from the interstitial callback, whose kind 0 maps to "video".
                            if(AdManager.interstitialOnClick.not()){
                                AdManager.setShowAdsEnabled(true)
                                receiver.openMainScreen("video")
                            }else{
                                // The new kind-0 instance is the callback, so video mode opens
                                // from there instead of here.
                                AdManager.showInterstitial(receiver,"homescr_camera_click","homescr_camera_click",HomeScreenActionLambda(receiver,0))
                            }
                        }
                    }
                    2 ->
                        if ((receiver.permissionRequested) && (receiver.settingsRequested)) {
                            receiver.requestCameraPermission()
                        } else if (AppUtils.isLocationPermissionGranted(receiver).not()) {
                            receiver.requestLocationPermission()
                        } else if (AppUtils.isPermissionGranted(receiver, Manifest.permission.CAMERA).not()) {
                            receiver.requestCameraPermission()
                        } else {
                            // The QR scanner reuses MainActivity, selected by the open_screen_type
                            // extra, and skips the interstitial that tile 1 and the default tile
                            // can show.
                            AdManager.setShowAdsEnabled(true)
                            receiver.startActivity(Intent(receiver, MainActivity::class.java).apply {
                                this.putExtra(
                                    "open_screen_type",
                                    "qr"
                                )
                            })
                        }
                    3 ->
                        {
                            AppUtils.logEvent(receiver, "MainScr_Library_Click")
                           // commitAllowingStateLoss lets the replace run even after the activity
                           // state has been saved, at the risk of losing it on restore.
                           // addToBackStack lets Back return to the home layout.
                           receiver. supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.frame_layout,
                                    PhotoGalleryFragment().apply { this.arguments = Bundle() })
                                .addToBackStack(null).commitAllowingStateLoss()
                            AdManager.setShowAdsEnabled(true)
                        }

                    4 -> {
                        AdManager.setShowAdsEnabled(true)
                        AppUtils.logEvent(
                            receiver,
                            "MainScr_Location_Click"
                        )
                        receiver.startActivity(Intent(receiver, MapDataActivity::class.java).apply {
                            // The extra marks this launch as coming from the home screen.
                            this.putExtra("intentFromHome", true);
                        })
                    }

                    5 -> {
                        AdManager.setShowAdsEnabled(true)
                        AppUtils.logEvent(receiver, "MainScr_Template_Click")
                        receiver.startActivity(
                            Intent(
                                receiver,
                                DefaultTemplateScreen::class.java
                            )
                        )
                    }

                    6 -> {
                        AdManager.setShowAdsEnabled(true)
                        AppUtils.logEvent(receiver, "MainScr_Compass_Click")
                        receiver.startActivity(
                            Intent(
                                receiver,
                                CompassSelectionActivity::class.java
                            )
                        )
                    }

                    7 -> {
                        AppUtils.logEvent(receiver, "MainScr_ComingSoon_Click")
                        // Tile 7 only logs and shows a toast. No screen opens and the ads flag is
                        // left as it is.
                        AppUtils.showToast(receiver, receiver.getString(R.string.coming_soon))
                    }
                    else->{
                        // The default tile mirrors tile 1 but opens photo mode, and its ad
                        // callback is kind 1.
                        if ((receiver.permissionRequested) && (receiver.settingsRequested)) {
                            receiver.requestCameraPermission()
                        } else if (AppUtils.isLocationPermissionGranted(receiver).not()) {
                            receiver.requestLocationPermission()
                        } else if (AppUtils.isPermissionGranted(receiver, Manifest.permission.CAMERA).not()) {
                            receiver.requestCameraPermission()
                        } else {
                            if(AdManager.interstitialOnClick.not()){
                                AdManager.setShowAdsEnabled(true)
                                receiver.openMainScreen("photo")
                            }else{
                                AdManager.showInterstitial(receiver,"homescr_camera_click","homescr_camera_click",HomeScreenActionLambda(receiver,1));
                            }
                        }
                    }
                }
                return Unit;
            }

        }
    }

    private fun invoke(p1: Boolean)
    {
        // The mode depends only on kind: 0 gives video and every other kind gives photo.
        if(kind==0)
            receiver.openMainScreen("video")
        else
            receiver.openMainScreen("photo")
    }
}
