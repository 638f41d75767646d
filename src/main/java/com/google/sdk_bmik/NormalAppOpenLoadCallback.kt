/*
 * Handles the load result of one Google Mobile Ads app open request made by AppOpenAdManager. On
 * success it clears the manager's loading flag, reports "loaded" through resultCallback, hooks
 * revenue reporting onto the ad, queues the ad in the manager's loadedItems with priority 1 and
 * sends load events. On failure it resets the flag through the manager, tells the listener the
 * load finished unsuccessfully, reports "load_fail" and sends failure events that carry the error.
 * The companion's onPaidEvent turns each paid event into a revenue record for Adjust and an
 * impression event.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.OpenAdsPriorityComparator7 as AppOpenLoadedItemComparator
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

class NormalAppOpenLoadCallback(
    private val appOpenManager: AppOpenAdManager,
    private val loadListener: AdLoadCallback2?,
    private val resultCallback: (String) -> Unit,
    private val placementId: String,
    private val adName: String,
    private val loadTime: Long,
    private val scriptName: AdsScriptName,
    private val requestTime: Long,
    private val adUnitId: String,
    private val adGroup: String
) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Every ad loaded here gets the fixed priority 1. It is stored in the queued entry and written
     * as the priority field of both ad-log events.
     */
    private val priorityValue: Int = 1

    override fun onAdLoaded(p0: AppOpenAd) {
        AdLog.logDebugIfEnabled("AppOpenADMANAGER onAdLoaded ")
        super.onAdLoaded(p0)
        appOpenManager.loading = false
        resultCallback.invoke("loaded")
        
        // The paid listener is attached before the ad is queued, so any paid event for this ad
        // goes through onPaidEvent whenever the ad is shown.
        p0.setOnPaidEventListener { onPaidEvent(p0, it) }
        val item = OpenAdsLoadedItem(loadTime, p0, priorityValue, System.currentTimeMillis(), "ads_normal", adGroup)
        appOpenManager.loadedItems.add(item)
        // The list is re-sorted only when at least two entries exist. An exception from the
        // comparator is swallowed, and the new entry stays last.
        runCatching {
            val items = appOpenManager.loadedItems
            if (items.size > 1) {
                items.sortWith(AppOpenLoadedItemComparator())
            }
        }
        
        loadListener?.onAdsLoaded()

        val actionAdsName = ActionAdsName.OPEN
        val statusAdsResult = StatusAdsResult.LOADED
        AnalyticsTracker.trackAdsAction(
            actionAdsName,
            statusAdsResult,
            placementId,
            ActionWithAds.LOAD_ADS,
            adName,
            loadTime,
            scriptName.value
        )
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime).toString(),
            "priority" to priorityValue.toString(),
            "adStatus" to statusAdsResult.value,
            "adUnitId(AdsName.AD_MANAGER.value)" to adUnitId.trim(),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to scriptName.value,
            "adName" to adName
        )
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        // Unlike onAdLoaded, this path resets the flag through the manager's static helper before
        // the listener and resultCallback run.
        AppOpenAdManager.resetLoadingFlag(appOpenManager)
        loadListener?.onLoadFinished(false)
        resultCallback.invoke("load_fail")
        AdLog.logErrorMessage("AppOpenADMANAGER fetchAdNormal onAdFailedToLoad:$p0 ")

        val actionAdsName = ActionAdsName.OPEN
        val statusAdsResult = StatusAdsResult.LOAD_FAIL
        AnalyticsTracker.trackAdsAction(
            actionAdsName,
            statusAdsResult,
            placementId,
            ActionWithAds.LOAD_ADS,
            adName,
            loadTime,
            scriptName.value
        )
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime).toString(),
            "priority" to priorityValue.toString(),
            "adStatus" to statusAdsResult.value,
            "message" to p0.message,
            "errorCode" to p0.code.toString(),
            "adUnitId(AdsName.AD_MANAGER.value)" to adUnitId.trim(),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to scriptName.value,
            "adName" to adName
        )
    }

    companion object {
        /**
         * Revenue arrives in micros and is divided by 1,000,000, so 2,500,000 micros in USD
         * becomes 2.5 USD, and that same figure goes to Adjust and to the impression event. The ad
         * format field carries the mediation adapter class name from the response info, or
         * "unknown" when that name is null.
         */
        fun onPaidEvent(p0: AppOpenAd, it: AdValue) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER OnPaidEventListener ")
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(it.valueMicros.toDouble() / 1000000.0, it.currencyCode)
            Adjust.trackAdRevenue(adRevenue)

            AnalyticsTracker.trackAdImpression(
                platform = AdsPlatformName.AD_MANAGER,
                source = "Ad_Manager",
                value = it.valueMicros.toDouble() / 1000000.0,
                currency = it.currencyCode,
                adUnitName = p0.adUnitId,
                adFormat = p0.responseInfo.mediationAdapterClassName ?: "unknown",
                network = AdsPlatformFormatName.OPEN_AD,
                adsType = "Open_Ad"
            )
        }
    }
}
