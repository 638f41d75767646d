/*
 * Copies two startup flags from stored preferences into the splash activity: whether onboarding is
 * complete and whether a language was chosen at start. Both default to false when unset.
 */
package app.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity

class SplashLoader(val activity: SplashActivity) {

    suspend fun load() {
        val splash = this.activity
        val manager = splash.viewModel.repository.preferences
        splash.onBoardingCompleted = manager.getBoolean("isOnboardingComplete", false)
        splash.languageSelected =
            manager.preferences.getBoolean("languagesAtStart", false)
    }
}
