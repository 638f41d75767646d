/*
 * Loads the backup interstitial with the app context and the stored other-full-ads config, and
 * does nothing if either one, or the interstitial controller, is missing.
 */
package app.controller

import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp

class BackupInterstitialLoader(
    private val controller: CoreController
) {
    suspend fun load() {
        val context = MyApp.getAppContext() ?: return

        controller.getInterAdsController()?.loadBackupFullAds(
            context,
            controller.getOtherFullAds() ?: return
        )
    }
}
