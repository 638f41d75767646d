/*
 * Handles the result of one Ad Manager interstitial request within a batch of parallel requests,
 * each made for its own floor. Each success adds a loaded entry to the shared LoadedAdsQueue.
 * Every result, success or failure, bumps a shared attempt counter. When the counter reaches
 * totalAttempts, the queue's parallel-loading flag is turned off and the listener is told loaded
 * or failed. Before then, the listener is told loaded early once an entry ahead of this floor's
 * entry in the queue has loaded. The companion reports paid revenue to Adjust and to the tracking
 * logger.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsListenerNotifier as AdsLoadNotifier
import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import app.ads2.AdManagerInterstitialPaidListener
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

class InterstitialLoadCallback(
    private val loadedAdsList: LoadedAdsQueue,
    private val floorDetail: AdsFloorDetail,
    private val attemptCounter: Ref.IntRef,
    private val totalAttempts: Int,
    private val onLoadComplete: AdsLoadListener
) : AdManagerInterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
        // The paid-event listener is set as soon as the ad arrives, before the ad is handed to the
        // queue.
        interstitialAd.setOnPaidEventListener(
            AdManagerInterstitialPaidListener(
                interstitialAd,
                0
            )
        )

        loadedAdsList.addLoadedAd(
            BaseLoadedAdsDto(
                AdsNameResolver.resolveAdUnitId(
                    AdsName.AD_MANAGER,
                    floorDetail,
                ),
                true,
                interstitialAd,
                floorDetail.priority
            )
        )
        AdsLogger.logValue("InterstitialAdGam fetAdsParallel onAdLoaded add ads priority=", floorDetail.priority)


        AdsLogger.logValue("InterstitialAdGam fetAdsParallel onAdLoaded priority=", floorDetail.priority)

        // The pre-increment counts this result before comparing. With totalAttempts = 3, the third
        // callback ends the batch, whether it is a success or a failure.
        if (++attemptCounter.element == totalAttempts) {
            LoadedAdsQueue.clearParallelLoading(loadedAdsList)
            AdsLoadNotifier.notifyLoaded(onLoadComplete)
            return
        }

        // Stop waiting once an ad placed ahead of this one in the list has loaded
        val currentIndex = loadedAdsList.getLoadedAds().indexOfFirst {
            it.adId == floorDetail.adUnitId(AdsName.AD_MANAGER.value)
        }
        var earlierAdLoaded = false
        // When no entry matches this floor's unit id, indexOfFirst returns -1 and this range is
        // empty, so no early notify happens. For example, currentIndex 2 checks entries 0 and 1
        // only.
        for (index in 0 until currentIndex) {
            val loadedAd = loadedAdsList.getLoadedAds().getOrNull(index)
            if (loadedAd != null && loadedAd.isLoaded) {
                earlierAdLoaded = true
                break
            }
        }
        // An early notify does not cancel the other requests. Their callbacks still bump the
        // counter, and the one that reaches totalAttempts notifies the listener again.
        if (earlierAdLoaded) {
            LoadedAdsQueue.clearParallelLoading(loadedAdsList)
            AdsLoadNotifier.notifyLoaded(onLoadComplete)
        }
    }

    companion object {
        @JvmStatic
        fun reportAdRevenue(ad: AdManagerInterstitialAd, adValue: AdValue) {
            val adRevenue = AdjustAdRevenue("admob_sdk")
            // valueMicros is in millionths of the currency unit, so 1,500,000 micros becomes 1.5.
            adRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)

            AnalyticsTracker.trackAdRevenue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                adValue.valueMicros / 1_000_000.0,
                adValue.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.INTERSTITIAL,
                "Interstitial"
            )
            Adjust.trackAdRevenue(adRevenue)
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Failures count toward totalAttempts just as successes do, so the batch still ends when
        // every request fails.
        attemptCounter.element++

        if (attemptCounter.element == totalAttempts) {
            LoadedAdsQueue.clearParallelLoading(loadedAdsList)
            // Any loaded entry in the queue, from any floor, is enough to report loaded. Failure
            // is reported only when no entry is loaded.
            val preloadedAds = loadedAdsList.getLoadedAds().firstOrNull { it.isLoaded }

            if (preloadedAds != null) {
                AdsLoadNotifier.notifyLoaded(onLoadComplete)
            } else {
                AdsLoadNotifier.notifyFailed(onLoadComplete)
            }
        } else {
            // Stop waiting once an ad placed ahead of this one in the list has loaded
            val currentIndex = loadedAdsList.getLoadedAds().indexOfFirst {
                it.adId == floorDetail.adUnitId(AdsName.AD_MANAGER.value)
            }
            var earlierAdLoaded = false
            // This is the same early-notify check as in onAdLoaded. When this failed floor has no
            // entry in the queue, currentIndex is -1 and the loop is skipped.
            for (index in 0 until currentIndex) {
                val loadedAd = loadedAdsList.getLoadedAds().getOrNull(index)
                if (loadedAd != null && loadedAd.isLoaded) {
                    earlierAdLoaded = true
                    break
                }
            }
            if (earlierAdLoaded) {
                LoadedAdsQueue.clearParallelLoading(loadedAdsList)
                AdsLoadNotifier.notifyLoaded(onLoadComplete)
            }
        }

        AdLog.logDebugIfEnabled("InterstitialAdGam fetAdsParallel onAdFailedToLoad priority=" + floorDetail.priority + "," + loadAdError)
    }
}

// The names this callback uses for the manager's list and its parallel-loading reset.
private fun LoadedAdsQueue.getLoadedAds() = loadedAds
/**
 * Sets the given queue's parallel-loading flag to false. Every completion path above calls it
 * before notifying the listener.
 */
private fun InterstitialAdManager.Companion.clearParallelLoading(manager: LoadedAdsQueue) = manager.setParallelLoading(false)
