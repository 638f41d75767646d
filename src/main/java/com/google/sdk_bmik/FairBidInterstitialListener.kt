/*
 * Forwards FairBid interstitial events to an AppLovin MAX interstitial adapter listener.
 * Availability answers go to loadResult, true when available and false when not. Show, hide, click
 * and show-failure events are relayed to the MAX listener, and every event except request start is
 * also logged through the adapter.
 */
package com.google.sdk_bmik

import android.os.Bundle
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.sdk.AppLovinSdk
import com.meltato.android.sdk.mediation.applovin.custom.FairBidMediationAdapter
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import qe.z0_2

/**
 * Listener for FairBid interstitial ad events
 */
class FairBidInterstitialListener(
    private val adapter: FairBidMediationAdapter,
    private val listener: MaxInterstitialAdapterListener,
    private val loadResult: z0_2<Boolean>
) : InterstitialListener {

    override fun onRequestStart(placementId: String, requestId: String) {
        // No-op
    }

    override fun onAvailable(placementId: String) {
        adapter.logAd("Interstitial loaded")
        loadResult.j(true)
    }

    override fun onUnavailable(placementId: String) {
        adapter.logAd("Interstitial onUnavailable")
        loadResult.j(false)
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        adapter.logAd("Interstitial onShow")
        val creativeId = impressionData.getCreativeId()
        // The creative id is passed as extra info only when the AppLovin SDK version code is at
        // least 9150000 and the id is non-blank; otherwise the display is reported without extras.
        if (AppLovinSdk.VERSION_CODE >= 9150000 && creativeId != null && !creativeId.isBlank()) {
            val extraInfo = Bundle(1)
            extraInfo.putString("creative_id", creativeId)
            listener.onInterstitialAdDisplayed(extraInfo)
        } else {
            listener.onInterstitialAdDisplayed()
        }
    }

    override fun onHide(placementId: String) {
        adapter.logAd("Interstitial onHide")
        listener.onInterstitialAdHidden()
    }

    override fun onClick(placementId: String) {
        adapter.logAd("Interstitial onClick")
        listener.onInterstitialAdClicked()
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        // A toString that throws or returns null becomes an empty string, so building the error
        // cannot fail here; the error carries code -4205 with the impression text attached.
        val adRequestString = runCatching { impressionData.toString() }.getOrNull().orEmpty()
        val error = MaxAdapterError(-4205, "Ad Display Failed", 0, adRequestString)
        adapter.log("Interstitial failed to show: " + error)
        listener.onInterstitialAdDisplayFailed(error)
    }
}
