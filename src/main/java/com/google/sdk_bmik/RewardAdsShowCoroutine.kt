/*
 * Waits a short while, then reloads the open ad when there is no load state. It then asks the
 * controller's rewarded-ads controller to show, wrapping the listener in RewardAdsCallback. If no
 * rewarded controller is returned, nothing is shown.
 */
package com.google.sdk_bmik

import android.app.Activity
import app.controller.CoreController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import listeners.AdsLoadState
import listener.AdsShowListener

suspend fun rewardAdsShowCoroutine(
    waitForReadyGate: Boolean,
    firstLoadInFlight: Ref.BooleanRef,
    loadState: AdsLoadState?,
    adsController: CoreController,
    activity: Activity,
    screenName: String,
    adUnitId: String,
    callbackHolder: AdsShowListener
) {
    val readyTimeoutMs = 200L
    if (waitForReadyGate) {
        delay(readyTimeoutMs)
    }
    // This is 800 ms, so both waits together come to at most 1000 ms.
    val hardTimeoutMs = 1000L - readyTimeoutMs
    if (!firstLoadInFlight.element) {
        delay(hardTimeoutMs)
    }

    if (loadState == null) {
        adsController.reloadOpenAd()
    }

    adsController.getRewardAdsController(activity)?.showRewardedAds(
        activity = activity,
        screenName = screenName,
        adUnitId = adUnitId,
        callback =
        RewardAdsCallback(
            callbackHolder,
            adUnitId
        )
    )
}
