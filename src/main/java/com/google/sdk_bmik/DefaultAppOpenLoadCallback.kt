/*
 * Handles the result of the single default AdMob app-open request. On success it clears the
 * manager's loading flag and hooks paid-event revenue reporting onto the ad. It then adds the ad
 * to the manager's item list, keeps that list sorted, notifies the callback and sends status and
 * log events. On failure it clears the flag, reports onLoadFinished(false) and logs LOAD_FAIL with
 * the error message and code. trackPaidEvent sends each paid event's revenue to both Adjust and
 * the analytics tracker.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdMobController as AdmobAppOpenManager
import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

class DefaultAppOpenLoadCallback(private val adsLoader: AdmobAppOpenManager,
                                 private val callback: AdLoadCallback2?,
                                 private val placementId: String,
                                 private val adName: String,
                                 private val requestTime: Long,
                                 private val startTime: Long,
                                 private val adUnitId: String) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * Source label stored on every item this callback adds.
     */
    private val adSource = "from_single_default"

    override fun onAdLoaded(ad: AppOpenAd) {
        AdLog.logDebugIfEnabled("AppOpenAdmob loadDefaultAds onAdLoaded ")
        super.onAdLoaded(ad)
        // Cleared before the callback runs, so the manager no longer reports a load in progress
        // when callers hear of the result.
        adsLoader.isLoading = false
        // The listener captures this ad, so revenue is attributed to its unit id and adapter.
        ad.setOnPaidEventListener { adValue -> trackPaidEvent(ad, adValue) }
        // Each item stores the request time, the ad, a 0, the load moment from the clock, the
        // "ads_normal" label and adSource.
        adsLoader.items.add(
            OpenAdsLoadedItem(
                requestTime,
                ad,
                0,
                System.currentTimeMillis(),
                "ads_normal",
                adSource
            )
        )
        // Keep the loaded ads ordered; a failing sort is ignored.
        adsLoader.runCatching {
            // A single item needs no ordering, so sorting happens only from the second item on.
            if (items.size > 1) {
                items.sortWith(OpenAdsPriorityComparator6())
            }
        }
        // Called after the item is in the list, so the callback can already find the new ad.
        callback?.onAdsLoaded()
        AnalyticsTracker.trackAdsStatus(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            placementId,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTime,
            AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.value
        )

        // "time" is derived from startTime by IkmSdkUtils.getElapsedTime, and priority is fixed at "0" for the
        // default request.
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                    "time" to IkmSdkUtils.getElapsedTime(
                        startTime
                    )
                    .toString(),
                "priority" to "0",
                "adStatus" to StatusAdsResult.LOADED.value,
                "adUnitId" to this.adUnitId.trim(),
                "adFormat" to AdsType.OPEN_AD.value,
                "scriptName" to AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.value,
                "adName" to this.adName
            )
        )
    }

    /**
     * Nothing is added to the item list on failure; the callback gets onLoadFinished(false)
     * instead of onAdsLoaded.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        adsLoader.isLoading = false
        callback?.onLoadFinished(false)
        AdLog.logError("AppOpenAdmob loadDefaultAds onAdFailedToLoad $adError")
        AnalyticsTracker.trackAdsStatus(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            placementId,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTime,
            AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.value
        )

        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                    "time" to IkmSdkUtils.getElapsedTime(
                        startTime
                    )
                    .toString(),
                    "priority" to "0",
                    "adStatus" to StatusAdsResult.LOAD_FAIL.value,
                    "message" to adError.getMessage(),
                    "errorCode" to adError.getCode().toString(),
                    "adUnitId" to adUnitId.trim(),
                    "adFormat" to AdsType.OPEN_AD.value,
                    "scriptName" to AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.value,
                    "adName" to adName
            )
        )
    }

    companion object {
        @JvmStatic
        fun trackPaidEvent(ad: AppOpenAd, adValue: AdValue) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob OnPaidEventListener "
            )
            // Revenue comes in micros and is divided by 1,000,000. Example: valueMicros 1,500,000
            // is reported as 1.5 in the ad's currency code.
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
            // The same converted amount goes to the analytics tracker, and the adapter name falls
            // back to "unknown" when the response gives none.
            AnalyticsTracker.trackPaidAd(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad"
            )
        }
    }
}
