/*
 * Handles the result of one Ad Manager app-open ad request for a default, non-mediated unit. On
 * success it clears the manager's loading state and sends paid events to Adjust and the analytics
 * tracker. It then adds the ad to the manager's shared open list with priority 0, re-sorts that
 * list and only then tells the caller. On failure it clears loading and reports false. Both paths
 * end by logging the outcome with the time elapsed since startTime.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadCallback2 as AdLoadCallback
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
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

/**
 * requestTime is saved in the loaded item and in tracking as the request stamp, while startTime is
 * used only for the elapsed time; a null callback means no caller is told.
 */
internal class AdManagerOpenLoadCallback(
    val appOpenAdManager: AppOpenAdManager,
    val callback: AdLoadCallback?,
    val placement: String,
    val adName: String,
    val requestTime: Long,
    val startTime: Long,
    val adUnitId: String
) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Tag saved on each item this callback adds, marking it as coming from the single default unit
     * path.
     */
    val source = "from_single_default"

    override fun onAdLoaded(p0: AppOpenAd) {
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds onAdLoaded ")
        super.onAdLoaded(p0)
        appOpenAdManager.setLoading(false)

        // Runs on each paid event and converts micros to currency units, e.g. 2,500,000 micros
        // becomes 2.5 in currencyCode.
        p0.setOnPaidEventListener {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER OnPaidEventListener ")

            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
            Adjust.trackAdRevenue(adjustAdRevenue)

            AnalyticsTracker.trackPaidRevenue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                it.valueMicros / 1000000.0,
                it.currencyCode,
                p0.adUnitId,
                p0.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad"
            )
        }

        // Priority is fixed at 0 here, and the stored load time is taken now, separate from
        // requestTime.
        appOpenAdManager.open.add(
            OpenAdsLoadedItem(
                requestTime,
                p0,
                0,
                System.currentTimeMillis(),
                "ads_normal",
                source
            )
        )

        // Sorts highest priority first; sortWith is stable, so equal priorities keep their
        // insertion order and this priority-0 item goes after any positive one, e.g. [0, 3]
        // becomes [3, 0]; runCatching swallows any exception from sorting so the callback still
        // runs.
        runCatching {
            val loadedList = appOpenAdManager.open
            if (loadedList.size > 1) {
                loadedList.sortWith(compareByDescending { it.priority })
            }
        }
        // Called only after the item is stored and ordered, so the caller can already find it.
        callback?.onAdsLoaded()

        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTime,
            AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value
        )
        // Measured from startTime, not requestTime.
        val totalTime = IkmSdkUtils.getElapsedTime(startTime)

        val adUnitIdValue = adUnitId.trim()
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", totalTime.toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId(AdsName.AD_MANAGER.value)", adUnitIdValue),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value),
            Pair("adName", adName),
        )
    }

    /**
     * No item is added on failure, and clearLoading is used here where the success path calls
     * setLoading(false).
     */
    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        appOpenAdManager.clearLoading()
        callback?.onLoadComplete(false)
        AdLog.logError("AppOpenADMANAGER loadDefaultAds onAdFailedToLoad $p0")

        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTime,
            AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value
        )

        val totalTime = IkmSdkUtils.getElapsedTime(startTime)
        val adUnitIdValue = adUnitId.trim()
        // Same event as on load, plus the SDK error message and numeric code.
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", totalTime.toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", p0.message),
            Pair("errorCode", p0.code.toString()),
            Pair("adUnitId(AdsName.AD_MANAGER.value)", adUnitIdValue),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value),
            Pair("adName", adName),
        )
    }
}
