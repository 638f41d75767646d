/*
 * Handles the outcome of one app-open ad load request for the AdMob controller. On success it
 * attaches revenue reporting to the ad, adds the ad to the controller's shared loadedAds list,
 * re-sorts that list by priority, and then notifies the controller and the caller before logging
 * analytics. On failure it notifies the same two parties and logs the error. In both paths
 * manager.onLoadFinished() runs before the callback. The load id, script name and start time given
 * at construction go into the tracking events.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadCallback2 as AdLoadCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AppLogger
import com.google.sdk_bmik.TrackingLogger
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

/**
 * priorityLevel only chooses the label stored with the loaded ad: above zero gives ads_higher, and
 * zero or below gives ads_normal. startTime is the reference for the elapsed time reported in both
 * outcomes.
 */
class AppOpenAdLoadListener(
    private val manager: AdMobController,
    private val callback: AdLoadCallback?,
    private val itemDetails: OpenAdsItemDetails,
    private val placement: String,
    private val adName: String,
    private val loadId: Long,
    private val scriptName: AdsScriptName,
    private val startTime: Long,
    private val priorityLevel: Int,
    private val adLabel: String
) : AppOpenAd.AppOpenAdLoadCallback() {
    companion object {
        /**
         * Reports a paid event to Adjust and to the app's tracker. Revenue arrives in micros, so
         * 1500000 micros becomes 1.5 in the given currency. A null mediation adapter class name is
         * reported as unknown.
         */
        fun trackPaidEvent(ad: AppOpenAd, adValue: AdValue) {
            AdLog.logDebugIfEnabled("AppOpenAdmob loadAdsNext OnPaidEventListener ")
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
            AnalyticsTracker.trackAdsRevenue(
                iNetworkName = AdsPlatformName.AD_MOB,
                iPlatFormName = "Admob",
                value = adValue.valueMicros / 1000000.0,
                currencyCode = adValue.currencyCode,
                placementName = ad.adUnitId,
                adSource = ad.responseInfo.mediationAdapterClassName ?: "unknown",
                iPlatformPlace = AdsPlatformFormatName.OPEN_AD,
                iAdsType = "Open_Ad"
            )
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // Attached at load time so that later paid events from this ad are reported through
        // trackPaidEvent.
        ad.setOnPaidEventListener { p0 -> 
            trackPaidEvent(ad, p0)
        }
        manager.loadedAds.add(
            OpenAdsLoadedItem(
                loadId,
                ad,
                itemDetails.priority,
                System.currentTimeMillis(),
                if (priorityLevel > 0) {
                    "ads_higher"
                } else {
                    "ads_normal"
                },
                adLabel
            )
        )
        // Sorting is wrapped in runCatching, so a comparator exception leaves the list in its
        // current order instead of aborting the callback. A single entry is not sorted.
        runCatching {
            val adsLoaded = manager.loadedAds
            if (adsLoaded.size > 1) {
                adsLoaded.sortWith(OpenAdsPriorityComparator())
            }
        }

        AppLogger.log(
            "AppOpenAdmob loadAdsNext onAdLoaded priority:",
            itemDetails.priority
        )
        // The controller is told the load finished before the caller receives onAdsLoaded, so the
        // new ad is already in loadedAds when the callback runs.
        manager.onLoadFinished()
        callback?.onAdsLoaded()

        val statusAds = StatusAdsResult.LOADED
        AnalyticsTracker.trackLoadResult(
            ActionAdsName.OPEN,
            statusAds,
            placement,
            actionName = ActionWithAds.LOAD_ADS,
            adsName = adName,
            adsPriorityId = loadId,
            scriptName = scriptName.value
        )
        TrackingLogger.trackCustomizedEvent(
            context = MyApp.getAppContext(),
            event = TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", itemDetails.priority.toString()),
            Pair("adStatus", statusAds.value),
            Pair("adUnitId", itemDetails.adUnitId(AdsName.AD_MOB.value)),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", scriptName.value),
            Pair("adName", adName),
        )
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        // On failure the caller receives onLoadFinished(false) instead of onAdsLoaded, and no ad
        // is stored.
        manager.onLoadFinished()
        callback?.onLoadFinished(false)
        AdLog.logError("AppOpenAdmob loadAdsNext onAdFailedToLoad priority:${itemDetails.priority}")
        val statusAds = StatusAdsResult.LOAD_FAIL
        AnalyticsTracker.trackLoadResult(
            ActionAdsName.OPEN,
            statusAds,
            placement,
            actionName = ActionWithAds.LOAD_ADS,
            adsName = adName,
            adsPriorityId = loadId,
            scriptName = scriptName.value
        )
        // Failure events add the SDK error message and numeric error code to the fields sent on
        // success.
        TrackingLogger.trackCustomizedEvent(
            context = MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", itemDetails.priority.toString()),
            Pair("adStatus", statusAds.value),
            Pair("message", p0.message),
            Pair("errorCode", p0.code.toString()),
            Pair("adUnitId", itemDetails.adUnitId(AdsName.AD_MOB.value)),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", scriptName.value),
            Pair("adName", adName),
        )
    }


}
