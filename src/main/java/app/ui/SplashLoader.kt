package app.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity

class SplashLoader(val activity: SplashActivity) {

    suspend fun load() {
        val splash = this.activity
        val manager = splash.prefsManager
        // Both flags default to false when the keys are absent; the second reads SharedPreferences
        // directly.
        splash.onBoardingCompleted = manager.store.settings.readBoolean("isOnboardingComplete", false)
        splash.languageSelected =
            splash.prefsManager.store.settings.sharedPreferences.getBoolean("languagesAtStart", false)
    }
}
