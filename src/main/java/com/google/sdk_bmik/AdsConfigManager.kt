/*
 * Loads AppLovin MAX interstitials and reports their revenue. loadMaxInterstitial reuses the ad
 * held in interstitialAd when it is ready and tells the listener at once. Otherwise it logs a
 * start-load event and builds a new MaxInterstitialAd. It attaches a revenue listener that calls
 * trackMaxRevenue and an InterstitialMaxListener that receives the start time and this manager. It
 * then adds any stored Amazon bid response or error as a local extra and starts the load. The
 * interstitialAd field is the shared state, and each fresh load replaces it.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import com.google.sdk_bmik.AdLog as SdkLogger

class AdsConfigManager {
    /**
     * Starts null and is replaced by each fresh load in loadMaxInterstitial; Java callers see it
     * as a plain public field.
     */
    @JvmField var interstitialAd: MaxInterstitialAd? = null

    val defaultInfo: Pair<String, String> = Pair("unknown", "unknown")

    fun loadMaxInterstitial(
        activity: Activity,
        param: String,
        adUnitId: String?,
        trackingScreen: String,
        scriptName: AdsScriptName,
        listener: MaxInterstitialEventListener
    ) {
        try {
            // An ad that is already loaded and ready skips the network, and success is reported
            // straight away.
            if (interstitialAd != null && (interstitialAd != null && interstitialAd!!.isReady)) {
                if (interstitialAd?.isReady == true) {
                    listener.onLoaded(AdsName.AD_MAX.value, trackingScreen, scriptName.value)
                } else {
                    listener.onLoadFailed(AdsName.AD_MAX.value, trackingScreen, scriptName.value)
                }
            } else {
                // Records the start of a full-screen load before any SDK object is created.
                AnalyticsTracker.trackActionAds(
                    ActionAdsName.FULL, StatusAdsResult.START_LOAD,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    AdsName.AD_MAX.value,
                    scriptName.value
                )
                // The unit ID is trimmed of surrounding whitespace, and a null ID stays null.
                interstitialAd =
                    MaxInterstitialAd(adUnitId?.trim(), activity)
                // Each paid impression goes to trackMaxRevenue together with the configured,
                // untrimmed unit ID.
                interstitialAd!!.setRevenueListener { ad: MaxAd ->
                    trackMaxRevenue(adUnitId, ad)
                }
                // Start time handed to the listener along with the load context.
                val timeStart = System.currentTimeMillis()
                interstitialAd?.setListener(
                    InterstitialMaxListener(
                        param,
                        listener,
                        trackingScreen,
                        scriptName,
                        timeStart,
                        adUnitId,
                        this@AdsConfigManager,
                    )
                )
                SdkLogger.log("InterstitialMax loadMAXIntertial: start load full ads")
                // Amazon bid data is optional: any exception here is swallowed so the MAX load
                // still runs. A bid response takes precedence over a stored error, and nothing is
                // set when both are null.
                runCatching {
                    val bidResponse = DtbAdStore.getAdResponse()
                    if (bidResponse != null) {
                        interstitialAd?.setLocalExtraParameter(
                            "amazon_ad_response",
                            bidResponse
                        )
                    } else {
                        val amazonAdError = DtbAdStore.adError
                        if (amazonAdError != null)
                            interstitialAd?.setLocalExtraParameter(
                                "amazon_ad_error",
                                amazonAdError
                            )
                    }
                }
                // The result arrives later through the InterstitialMaxListener set above.
                interstitialAd?.loadAd()
            }
        } catch (e: Exception) {
            // Any exception while building or starting the load is reported as a load failure
            // instead of being thrown.
            listener.onLoadFailed(AdsName.AD_MAX.value, trackingScreen, scriptName.value)
        }
    }

    companion object {
        /**
         * Shared instance slot, which nothing in this class assigns.
         */
        @JvmField var instance: AdsConfigManager? = null

        /**
         * Sends one impression's revenue to three sinks. Adjust gets it as AppLovin MAX revenue in
         * USD. The generic tracker gets it by unit, format and network. The platform tracker gets
         * it tagged as a MAX interstitial. configAdUnitId is the ID from app config, while
         * adValue.adUnitId is the one MAX reports.
         */
        @JvmStatic
        fun trackMaxRevenue(
            configAdUnitId: String?,
            adValue: MaxAd
        ) {
            // Adjust
            val adjustRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustRevenue.setRevenue(adValue.revenue, "USD")
            adjustRevenue.setAdRevenueNetwork(adValue.networkName)
            adjustRevenue.setAdRevenueUnit(adValue.adUnitId)
            adjustRevenue.setAdRevenuePlacement(adValue.placement)
            Adjust.trackAdRevenue(adjustRevenue)
            // This call receives the raw networkName, while the platform call below substitutes
            // "unknown" when it is null.
            AnalyticsTracker.trackAdRevenue(
                adValue.adUnitId,
                adValue.format.label, adValue.networkName,
                adValue.revenue
            )
            // tracking ad platform
            AnalyticsTracker.trackAdPlatformRevenue(
                AdsPlatformName.AD_MAX,
                "Applovin",
                adValue.revenue,
                "USD",
                configAdUnitId,
                adValue.networkName ?: "unknown",
                AdsPlatformFormatName.INTERSTITIAL,
                "Interstitial"
            )
        }
    }
}
