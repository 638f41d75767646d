package com.google.sdk_bmik

/**
 * The loaded-callback of the first full ad's load (FirstAdsLauncher): nothing follows the load
 * there, the splash flow shows the ad when it is ready.
 */
object OnAdsSkipCallback : () -> Unit {
    override fun invoke() {
        AdLog.logDebugIfEnabled("CoreController_ loadFullFirstAds onAdLoaded")
    }
}
