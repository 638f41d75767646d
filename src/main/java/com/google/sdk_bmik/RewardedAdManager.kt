/*
 * Loads an AppLovin MAX rewarded ad and reports its revenue. loadAd gets the instance for the ad
 * unit, routes revenue to trackRevenue and load events to a MaxRewardedLoadListener, and attaches
 * a cached Amazon bid or the last Amazon error from DtbAdStore as local extras before starting the
 * load. isAdReady reads the readiness of the most recently loaded ad.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName

class RewardedAdManager {
    /**
     * Replaced on every loadAd call; null until the first one.
     */
    var rewardedAd: MaxRewardedAd? = null

    fun isAdReady(): Boolean = rewardedAd?.isReady ?: false

    fun loadAd(
        activity: Activity,
        screen: String,
        idAds: String,
        trackingScreen: String,
        listener: MaxRewardedEventListener
    ) {
        // Each revenue event goes to trackRevenue with the idAds passed to this call.
        rewardedAd = MaxRewardedAd.getInstance(idAds, activity).also { ad ->
            ad?.setRevenueListener { trackRevenue(idAds, it) }
        }
        val startTime = System.currentTimeMillis()

        rewardedAd?.setListener(MaxRewardedLoadListener(listener, screen, trackingScreen, startTime, idAds))
        // Errors while reading the Amazon cache are swallowed, so the MAX load below runs either
        // way.
        runCatching {
            // A cached Amazon bid is only used while it is younger than 240 seconds.
            val cached = DtbAdStore.cachedResponse
            // A cache entry stamped 100 s ago is used; at 300 s the store is cleared and the error
            // branch runs instead.
            val amazon = if (
                cached != null &&
                System.currentTimeMillis() - cached.first < 240_000L
            ) {
                cached.second
            } else {
                DtbAdStore.clear()
                null
            }

            if (amazon != null) {
                rewardedAd?.setLocalExtraParameter("amazon_ad_response", amazon)
            } else {
                DtbAdStore.lastError?.let {
                    rewardedAd?.setLocalExtraParameter("amazon_ad_error", it)
                }
            }
        }
        rewardedAd?.loadAd()
    }

    companion object {
        var instance: RewardedAdManager? = null

        /**
         * Reports one paid impression in USD to Adjust and to two tracking calls; networkName
         * falls back to unknown only in the impression call.
         */
        fun trackRevenue(
            idAds: String,
            maxAd: MaxAd
        ) {
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk").apply {
                setRevenue(maxAd.revenue, "USD")
                setAdRevenueNetwork(maxAd.networkName)
                setAdRevenueUnit(maxAd.adUnitId)
                setAdRevenuePlacement(maxAd.placement)
            }
            Adjust.trackAdRevenue(adjustAdRevenue)
            AnalyticsTracker.trackAdRevenue(
                maxAd.adUnitId,
                maxAd.format.label,
                maxAd.networkName,
                maxAd.revenue
            )

            AnalyticsTracker.trackAdImpressionRevenue(
                AdsPlatformName.AD_MAX,
                "Applovin",
                maxAd.revenue,
                "USD",
                idAds,
                maxAd.networkName ?: "unknown",
                AdsPlatformFormatName.REWARDED_VIDEO,
                "Rewarded_Video"
            )
        }
    }
}
