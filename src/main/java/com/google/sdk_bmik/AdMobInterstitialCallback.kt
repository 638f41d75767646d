/*
 * Handles the result of one AdMob interstitial request inside a parallel batch of floor requests.
 * A successful load registers the ad with the controller and hooks up revenue reporting, and both
 * success and failure advance the batch's finish counter. The listener is told loaded or failed
 * once every request has answered. It is told loaded earlier if an entry ahead of this ad's own
 * entry in the controller's list is already loaded. Each finishing path calls resetParallelLoading
 * on the controller before notifying.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.InterstitialAdMobController as InterAdsManager
import com.google.sdk_bmik.AdsNameResolver as AdsIdHelper
import com.google.sdk_bmik.AdsListenerNotifier as LoadResultNotifier
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger

/**
 * loadCounter counts finished requests of the batch, loaded and failed alike, and is compared with
 * totalAds to tell when every request has answered.
 */
class AdMobInterstitialCallback(
    private val loader: InterAdsManager,
    private val floorDetail: AdsFloorDetail,
    private val loadCounter: Ref.IntRef,
    private val totalAds: Int,
    private val onComplete: AdLoadListener,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The paid listener is set before the ad is stored, so revenue from any later impression
        // of this ad object goes through reportPaidEvent.
        interstitialAd.setOnPaidEventListener { reportPaidEvent(interstitialAd, it) }
        
        loader.addLoadedAd(
            BaseLoadedAdsDto(
                AdsIdHelper.getAdId(AdsName.AD_MOB, floorDetail),
                true,
                interstitialAd,
                floorDetail.priority,
            )
        )
        AdsLogger.log("InterstitialAdMob fetAdsParallel onAdLoaded add ads priority=", floorDetail.priority)
        AdsLogger.log("InterstitialAdMob fetAdsParallel onAdLoaded priority=", floorDetail.priority)
        
        // With totalAds = 3, the third callback to arrive, whether loaded or failed, brings the
        // counter to 3 and ends the batch here.
        loadCounter.element++
        if (loadCounter.element == totalAds) {
            InterAdsManager.resetParallelLoading(loader)
            LoadResultNotifier.notifyLoaded(onComplete)
        } else {
            val adsSequence = loader.getLoadedAds()
            // If no entry matches this ad's unit id, index is -1, the loop below runs zero times,
            // and nothing is notified until the counter reaches totalAds.
            val index = adsSequence.indexOfFirst { it.adId == floorDetail.adUnitId(AdsName.AD_MOB.value) }
            // Finish early once an ad ranked before this one has loaded
            var foundCurrentOrNext = false
            // Only entries before this ad's position are checked; at index 2, a loaded entry at 0
            // or 1 ends the batch early.
            for (i in 0 until index) {
                val ads = loader.getLoadedAds().getOrNull(i)
                if (ads != null && ads.isLoaded) {
                    foundCurrentOrNext = true
                    break
                }
            }
            if (foundCurrentOrNext) {
                InterAdsManager.resetParallelLoading(loader)
                LoadResultNotifier.notifyLoaded(onComplete)
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loadCounter.element++
        if (loadCounter.element == totalAds) {
            InterAdsManager.resetParallelLoading(loader)
            // Once all requests are done, success is reported if any entry in the list is loaded,
            // whether or not it came from this callback's ad.
            val isLoadedLastOrNext = loader.getLoadedAds().firstOrNull { it.isLoaded == true }
            if (isLoadedLastOrNext != null) {
                LoadResultNotifier.notifyLoaded(onComplete)
            } else {
                LoadResultNotifier.notifyFailed(onComplete)
            }
        } else {
            val adsSequence = loader.getLoadedAds()
            val index = adsSequence.indexOfFirst { it.adId == floorDetail.adUnitId(AdsName.AD_MOB.value) }
            var foundCurrentOrNext = false
            for (i in 0 until index) {
                val ads = loader.getLoadedAds().getOrNull(i)
                if (ads != null && ads.isLoaded) {
                    foundCurrentOrNext = true
                    break
                }
            }
            if (foundCurrentOrNext) {
                InterAdsManager.resetParallelLoading(loader)
                LoadResultNotifier.notifyLoaded(onComplete)
            }
        }

        AdLog.logDebugIfEnabled( "InterstitialAdMob fetAdsParallel onAdFailedToLoad priority=${floorDetail.priority}," + loadAdError)
    }

    companion object {
        @JvmStatic
        fun reportPaidEvent(interstitialAd: InterstitialAd, adValue: AdValue) {
            // Revenue arrives in micros, so 1,500,000 micros becomes 1.5 in the reported currency,
            // and the same amount goes to both the tracker and Adjust.
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            
            AnalyticsTracker.trackAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                interstitialAd.adUnitId,
                interstitialAd.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.INTERSTITIAL,
                "Interstitial"
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }
}
