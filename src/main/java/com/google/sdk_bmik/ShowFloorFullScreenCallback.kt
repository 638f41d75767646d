package com.google.sdk_bmik

import callbacks.AdsShowCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

/**
 * Show events of a floor AdMob interstitial: handled as FullScreenCallback does; [nextAd] is the
 * entry that InterstitialAdMobController.showAds kept for the next show, logged when this one ends.
 */
class ShowFloorFullScreenCallback(
    controller: InterstitialAdMobController,
    actionType: String,
    screen: String,
    callback: AdsShowCallback?,
    scriptName: AdsScriptName,
    private val nextAd: BaseLoadedAdsDto<*>?
) : FullScreenContentCallback() {
    private val events = FullScreenCallback(controller, actionType, screen, callback, scriptName)

    override fun onAdDismissedFullScreenContent() {
        events.onAdDismissedFullScreenContent()
        AdLog.logDebugIfEnabled("InterstitialAdMob floor ad dismissed, next p=${nextAd?.priority}")
    }

    override fun onAdShowedFullScreenContent() = events.onAdShowedFullScreenContent()

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = events.onAdFailedToShowFullScreenContent(adError)

    override fun onAdClicked() = events.onAdClicked()

    override fun onAdImpression() = events.onAdImpression()
}
