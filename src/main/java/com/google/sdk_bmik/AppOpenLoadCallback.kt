/*
 * Turns the outcome of an app-open ad load into manager state and tracking events. On success, the
 * ad is wrapped in an OpenAdsLoadedItem, added to the manager's loadedList and re-sorted with
 * OpenAdsPriorityComparator. Then the manager's loading flag is reset, the optional callback is
 * notified, and both a load-result event and an AD_LOG_TRACK event are reported. On failure, the
 * flag is reset, the callback gets false, and the same events are sent with the error's message
 * and code. Revenue from the loaded ad goes through trackPaidEvent, which reports to Adjust and to
 * the analytics tracker.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as AdEventTracker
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
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

class AppOpenLoadCallback(
    private val manager: AppOpenAdManager,
    private val callback: AdLoadCallback2?,
    private val details: OpenAdsItemDetails,
    private val screenName: String,
    private val adName: String,
    private val loadTime: Long,
    private val scriptName: AdsScriptName,
    private val startTimeMillis: Long,
    private val priorityLevel: Int,
    private val loadType: String
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // The paid listener is attached before the ad is stored, so revenue from any later showing
        // of this ad goes to trackPaidEvent.
        ad.setOnPaidEventListener { trackPaidEvent(ad, it) }
        val list = manager.loadedList
        // The stored item keeps loadTime, the ad, the details priority and the moment it loaded.
        // The label comes from priorityLevel: 2 gives "ads_higher", while 0 or a negative value
        // gives "ads_normal".
        val item =
            OpenAdsLoadedItem(
                loadTime,
                ad,
                details.priority,
                System.currentTimeMillis(),
                if (priorityLevel > 0) "ads_higher" else "ads_normal",
                loadType,
            )
        list.add(item)
        // Sorting only runs with two or more items. Any exception from the comparator is
        // swallowed, which leaves the new item appended at the end without stopping the
        // notifications below.
        kotlin.runCatching {
            val loadedList = manager.loadedList
            if (loadedList.size > 1) {
                loadedList.sortWith(OpenAdsPriorityComparator())
            }
        }
        AppLogger.log("AppOpenADMANAGER loadAdsNext onAdLoaded priority:", details.priority)

        // The loading flag is cleared on both the success and failure paths, and always before the
        // callback is invoked.
        AppOpenAdManager.resetLoadingFlag(manager)
        callback?.onAdLoaded()

        val status = StatusAdsResult.LOADED
        val action = ActionWithAds.LOAD_ADS
        AnalyticsTracker.trackLoadResult(
            ActionAdsName.OPEN, status, this.screenName, action, this.adName, this.loadTime, this.scriptName.value
        )

        // The elapsed time is measured from startTimeMillis, not loadTime. The key
        // "adUnitId(AdsName.AD_MANAGER.value)" is literal text, and its value is the resolved unit
        // id.
        AdEventTracker.trackEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTimeMillis).toString(),
            "priority" to details.priority.toString(),
            "adStatus" to status.value,
            "adUnitId(AdsName.AD_MANAGER.value)" to details.adUnitId(AdsName.AD_MANAGER.value),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to scriptName.value,
            "adName" to adName,
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        AppOpenAdManager.resetLoadingFlag(manager)
        // Failure reaches the listener as onLoadFinished(false).
        callback?.onAdFailedToLoad(false)

        AdLog.logError("AppOpenADMANAGER loadAdsNext onAdFailedToLoad priority:" + details.priority)

        val status = StatusAdsResult.LOAD_FAIL
        val action = ActionWithAds.LOAD_ADS
        AnalyticsTracker.trackLoadResult(
            ActionAdsName.OPEN, status, this.screenName, action, this.adName, this.loadTime, this.scriptName.value
        )

        // Same event as on success, plus the SDK error message and numeric code.
        AdEventTracker.trackEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTimeMillis).toString(),
            "priority" to details.priority.toString(),
            "adStatus" to status.value,
            "message" to error.message,
            "errorCode" to error.code.toString(),
            "adUnitId(AdsName.AD_MANAGER.value)" to details.adUnitId(AdsName.AD_MANAGER.value),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to scriptName.value,
            "adName" to adName,
        )
    }
    companion object {
        @JvmStatic
        fun trackPaidEvent(ad: AppOpenAd, adValue: AdValue) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadAdsNext OnPaidEventListener ")

            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                adValue.valueMicros / 1E06,
                adValue.currencyCode
            )
            Adjust.trackAdRevenue(adjustAdRevenue)

            AnalyticsTracker.trackPaidAd(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                adValue.valueMicros / 1E06,
                adValue.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad",
            )
        }
    }
}

// The names this callback uses for the listener's two members.
private fun AdLoadCallback2.onAdLoaded() = onAdsLoaded()
/**
 * This callback only ever passes false here.
 */
private fun AdLoadCallback2.onAdFailedToLoad(isLoaded: Boolean) = onLoadFinished(isLoaded)
