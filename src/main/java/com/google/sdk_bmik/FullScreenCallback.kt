/*
 * Each AdMob full-screen event is turned into one StatusAdsResult and fanned out in a fixed order.
 * Dismissal and show failure first reset the controller's showing flag, then notify the caller's
 * callback and the controller's listener. Showing notifies the listener before the callback. Click
 * and impression only track.
 */
package com.google.sdk_bmik

import callbacks.AdsShowCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult

/**
 * Show events of the primary AdMob interstitial: they update the controller's showing flag, the
 * caller's callback, the controller's listener and tracking under the given script name.
 */
class FullScreenCallback(
    private val controller: InterstitialAdMobController,
    private val actionType: String,
    private val screen: String,
    private val callback: AdsShowCallback?,
    private val scriptName: AdsScriptName
) : FullScreenContentCallback() {

    /**
     * All tracked events share the FULL action, SHOW_ADS, the AdMob network name and this
     * instance's script name; only the status differs.
     */
    private fun track(status: StatusAdsResult) = TrackingLogger.trackAdsEvent(
        ActionAdsName.FULL, status, screen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName.value
    )

    /**
     * The flag is reset before anyone is told, so code reacting to the dismissal finds the
     * controller free to show again.
     */
    override fun onAdDismissedFullScreenContent() {
        controller.resetAdsShowing()
        callback?.onAdsDismiss()
        controller.listener.onAdDismissed(actionType, AdsName.AD_MOB.value, screen)
        track(StatusAdsResult.CLOSE)
    }

    override fun onAdShowedFullScreenContent() {
        controller.listener.onAdDisplayed(actionType, AdsName.AD_MOB.value, screen)
        track(StatusAdsResult.SHOWED)
        callback?.onAdsShowed(0, "Interstitial")
    }

    /**
     * The adError is dropped; the callback always receives the generic SHOWING_FAIL code.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        controller.resetAdsShowing()
        controller.listener.onAdShowFailed(actionType, AdsName.AD_MOB.value, screen)
        callback?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        track(StatusAdsResult.SHOW_FAIL)
    }

    /**
     * Neither the callback nor the listener hears of clicks or impressions.
     */
    override fun onAdClicked() = track(StatusAdsResult.CLICKED)

    override fun onAdImpression() = track(StatusAdsResult.IMPRESSION)
}
