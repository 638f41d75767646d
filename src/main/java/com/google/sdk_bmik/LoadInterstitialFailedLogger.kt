/*
 * Works as a no-argument callback whose only effect is a debug log line about a failed
 * interstitial load.
 */
package com.google.sdk_bmik

object LoadInterstitialFailedLogger : () -> Unit {
    override fun invoke() {
        AdLog.logDebugIfEnabled("CoreController_ getData loadInterstitialAds onAdFailed, other")
    }

}
