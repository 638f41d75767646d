/*
 * Restarts rewarded ad loading for the "home" placement after dismissal, show failure or load
 * failure, whenever the controller allows reloads. Load failures also spend the shared retry
 * counter, which load success and display set to 0.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger2
import android.app.Activity
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as AppLogger

internal class RewardedAdListener(
    private val reloadCount: Ref.IntRef,
    private val controller: AdsController,
    private val activity: Activity
) : AdsAnalyticsTracker {

    override fun onAdLoaded(param: String, typeAds: String, trackingScreen: String) {
        Logger2.logDebugIfEnabled("CoreController_ RewardAdLoaded")
        // Setting 0 here means a later failure finds no retries left until the caller refills the
        // counter.
        reloadCount.element = 0
    }

    override fun onAdDisplayed(param: String, typeAds: String, trackingScreen: String) {
        reloadCount.element = 0
    }

    override fun onAdDismissed(param: String, typeAds: String, trackingScreen: String) {
        Logger2.logDebugIfEnabled("CoreController_ onAdDismiss")
        if (controller.mEnableReloadRewardedAds) {
            controller.loadRewardedAds(activity, "home")
        }
    }

    // Reloads only while retries are left in the counter.
    override fun onAdFailed(param: String, typeAds: String, trackingScreen: String) {
        Logger2.logDebugIfEnabled("CoreController_ RewardAdFailed")
        // Starting from 3, two failures reload (3→2, 2→1) and the third stops, so a count of n
        // gives n−1 retries.
        if (controller.mEnableReloadRewardedAds && reloadCount.element > 1) {
            reloadCount.element -= 1
            controller.loadRewardedAds(activity, "home")
            AppLogger.log("CoreController_ RewardedAdsControl: start reload: ", reloadCount.element)
        }
    }

    override fun onAdShowFailed(param: String, typeAds: String, trackingScreen: String) {
        Logger2.logDebugIfEnabled("CoreController_ onAdShowFailed")
        if (controller.mEnableReloadRewardedAds) {
            controller.loadRewardedAds(activity, "home")
        }
    }
}
