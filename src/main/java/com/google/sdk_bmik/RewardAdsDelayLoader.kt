/*
 * Waits a short delay, then reloads the open ad and shows a rewarded ad through the controller's
 * reward ads controller.
 */
package com.google.sdk_bmik

import android.app.Activity
import app.controller.CoreController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import listener.AdsShowListener

internal suspend fun delayAndShowRewardAd(
    preload: Boolean,
    adState: Ref.BooleanRef,
    rewardHelper: CoreController,
    activity: Activity,
    placement: String,
    screen: String,
    callback: AdsShowListener,
) {
    // The delay totals 0 to 1000 ms. With preload set and adState false, it is 200 + 800 = 1000
    // ms. With preload unset and adState true, there is no wait.
    if (preload) delay(200L)

    if (!adState.element) delay(1000L - 200)

    rewardHelper.reloadOpenAd()
    val controller = rewardHelper.getRewardAdsController(activity)
    // A null controller skips the show. The callback is wrapped together with the screen.
    controller?.showRewardedAds(
        activity, placement, screen, RewardedShowListenerWrapper(callback, screen),
    )
}
