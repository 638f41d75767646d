/*
 * Handles the result of one app-open ad request that is part of a parallel load, where the
 * callback instances share a counter, a status list and a "reported" flag through Ref holders. On
 * success it stores the ad in the manager's adsLoaded list, re-sorts that list, and marks its
 * entry in loadedItems as loaded and successful. On failure it marks the entry as loaded only.
 * Each callback increments the shared counter, and a single outcome is reported, guarded by
 * loadedFlagRef, once every request has answered or the entry with the largest priority has
 * succeeded. Otherwise the decision goes to checkParallelLoaded, and analytics events follow in
 * every case.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AppOpenAdManager as AdManagerController
import com.google.sdk_bmik.AdLoadCallback2 as AdLoadCallback
import com.google.sdk_bmik.TrackingLogger
import com.google.sdk_bmik.TrackingLogger as AdsAnalytics
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * countRef, loadedItems and loadedFlagRef are Ref or list holders whose updates are visible to
 * every callback built with the same objects. expectedCount is the number of callbacks that must
 * arrive before the all-done branch runs. higherPriority selects which priority is tagged
 * "ads_higher".
 */
class AppOpenAdParallelCallback(
    private val countRef: Ref.IntRef,
    private val loadedItems: ArrayList<OpenAdsCheckLoadedItem>,
    private val expectedCount: Int,
    private val manager: AdManagerController,
    private val loadedFlagRef: Ref.BooleanRef,
    private val onLoadedCallback: (String) -> Unit,
    private val finishCallback: AdLoadCallback?,
    private val itemDetails: OpenAdsItemDetails,
    private val requestTag: String,
    private val adName: String,
    private val loadId: Long,
    private val scriptName: AdsScriptName,
    private val loadTime: Long,
    private val higherPriority: Int,
    private val itemTag: String
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // The paid listener is attached before the ad is stored, so revenue from any later show of
        // this ad reaches trackPaidEvent.
        ad.onPaidEventListener = OnPaidEventListener { trackPaidEvent(ad, it) }
        // The tag is "ads_higher" only when higherPriority is positive and equals this item's
        // priority. For example, higherPriority=3 with priority 3 gives "ads_higher", while
        // higherPriority=0 always gives "ads_normal".
        manager.adsLoaded.add(
            OpenAdsLoadedItem(
                loadId,
                ad,
                itemDetails.priority,
                System.currentTimeMillis(),
                if (higherPriority > 0 && higherPriority == itemDetails.priority)
                    "ads_higher" else "ads_normal",
                itemTag
            )
        )

        // Sorting is skipped for a single ad. It runs inside runCatching, so a comparator
        // exception cannot abort the rest of the callback.
        kotlin.runCatching {
            manager.adsLoaded.let { if (it.size > 1) it.sortWith(OpenAdsPriorityComparator3()) }
        }
        AdsLogger.logInfo(
            "AppOpenADMANAGER loadAdsParallel onAdLoaded priority=",
            itemDetails.priority
        )
        // The counter is incremented before the completion check, so the callback that brings it
        // to expectedCount takes the all-done branch. With expectedCount 3, the third callback to
        // arrive makes the count 3.
        countRef.element++
        val item = loadedItems.find {
            it.priority == itemDetails.priority && it.openAdId == itemDetails.adUnitId(AdsName.AD_MANAGER.value)
        }
        if (item != null) {
            item.isLoaded = true
            item.isLoadedSuccess = true
        }
        if (countRef.element == expectedCount) {
            // Tất cả đã hoàn tất callback
            AdManagerController.resetLoadingFlag(manager)
            AdManagerController.touchClass(manager)
            // loadedFlagRef makes onLoadedCallback and finishCallback fire at most once across all
            // parallel callbacks. A later callback that reaches this point finds the flag set and
            // reports nothing.
            if (!loadedFlagRef.element) {
                loadedFlagRef.element = true
                onLoadedCallback("loaded")
                finishCallback?.onAdsLoaded()
            }
        } else {
            // Lấy object có priority cao nhất trong loadedItems
            val highestPriorityItem = loadedItems.maxByOrNull { it.priority }
            // Nếu object theo priority đã isLoaded=true thì gọi onLoaded luôn
            if (highestPriorityItem?.isLoaded == true && highestPriorityItem.isLoadedSuccess) {
                // Success can be reported before all callbacks arrive. With priorities 1, 2 and 3,
                // if priority 3 loads first, the count is 1 of 3, but the largest-priority entry
                // is loaded and successful, so "loaded" is reported at once. maxByOrNull takes the
                // first entry on equal priorities.
                AdManagerController.resetLoadingFlag(manager)
                AdManagerController.touchClass(manager)
                if (!loadedFlagRef.element) {
                    loadedFlagRef.element = true
                    onLoadedCallback("loaded")
                    finishCallback?.onAdsLoaded()
                }
            } else {
                // Vẫn đang chờ object có priority cao nhất load xong
                AdManagerController.checkParallelLoaded(
                    loadedItems,
                    manager,
                    loadedFlagRef,
                    onLoadedCallback,
                    finishCallback,
                    itemDetails
                )
            }
        }
        // Sự kiện load ADS info
        AdsAnalytics.trackAdsEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            requestTag,
            ActionWithAds.LOAD_ADS,
            adName,
            loadId,
            scriptName.value
        )
        // The custom log records the elapsed time since loadTime along with priority, status and
        // ad unit. It is sent on every callback, whether or not this callback triggered the
        // report.
        TrackingLogger.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", "${IkmSdkUtils.getElapsedTime(loadTime)}"),
            Pair("priority", "${itemDetails.priority}"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId(AdsName.AD_MANAGER.value)", itemDetails.adUnitId(AdsName.AD_MANAGER.value)),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", scriptName.value),
            Pair("adName", adName)
        )
    }

    /**
     * A failure sets isLoaded without isLoadedSuccess, so the entry counts as answered but never
     * as a usable ad.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        countRef.element++
        // Gán isLoaded = true cho object vừa failed
        val item = loadedItems.find {
            it.priority == itemDetails.priority && it.openAdId == itemDetails.adUnitId(AdsName.AD_MANAGER.value)
        }
        if (item != null) {
            item.isLoaded = true
        }
        if (countRef.element == expectedCount) {
            AdManagerController.resetLoadingFlag(manager)
            AdManagerController.touchClass(manager)
            if (!loadedFlagRef.element) {
                loadedFlagRef.element = true
                // When all callbacks are in, success depends on any entry having loaded. Take
                // priorities 1 and 2 where priority 1 succeeds first: count 1 of 2 and top entry 2
                // not loaded, so the decision is deferred. When 2 fails, count 2 of 2 finds entry
                // 1 and reports "loaded". If no entry succeeded, "load_fail" and
                // onLoadFinished(false) are reported instead.
                val anyLoaded = loadedItems.find { it.isLoadedSuccess && it.isLoaded } != null
                if (anyLoaded) {
                    onLoadedCallback("loaded")
                    finishCallback?.onAdsLoaded()
                } else {
                    onLoadedCallback("load_fail")
                    finishCallback?.onLoadFinished(false)
                }
            }
        } else {
            // Lấy object có priority cao nhất trong loadedItems
            val highestPriorityItem = loadedItems.maxByOrNull { it.priority }
            // This entry has just been marked without success, so this branch reports success when
            // the largest-priority entry had loaded successfully in an earlier callback.
            if (highestPriorityItem?.isLoaded == true && highestPriorityItem.isLoadedSuccess) {
                AdManagerController.resetLoadingFlag(manager)
                AdManagerController.touchClass(manager)
                if (!loadedFlagRef.element) {
                    loadedFlagRef.element = true
                    onLoadedCallback("loaded")
                    finishCallback?.onAdsLoaded()
                }
            } else {
                // Vẫn đang chờ object có priority cao nhất load xong
                AdManagerController.checkParallelLoaded(
                    loadedItems,
                    manager,
                    loadedFlagRef,
                    onLoadedCallback,
                    finishCallback,
                    itemDetails
                )
            }
        }

        // The logged count is the value after this callback's increment.
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel onAdFailedToLoad countCallback=${countRef.element},p:${itemDetails.priority},$adError")
        AdsAnalytics.trackAdsEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            requestTag,
            ActionWithAds.LOAD_ADS,
            adName,
            loadId,
            scriptName.value
        )
        // Unlike the success event, the failure event also carries the SDK error message and code.
        TrackingLogger.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", "${IkmSdkUtils.getElapsedTime(loadTime)}"),
            Pair("priority", "${itemDetails.priority}"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", adError.message),
            Pair("errorCode", adError.code.toString()),
            Pair("adUnitId(AdsName.AD_MANAGER.value)", itemDetails.adUnitId(AdsName.AD_MANAGER.value)),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", scriptName.value),
            Pair("adName", adName)
        )
    }

    companion object {
        /**
         * Converts revenue from micros to currency units, so 1,500,000 micros becomes 1.5. It
         * sends the result to Adjust as an AdMob revenue source and to AdsAnalytics, using
         * "unknown" when the mediation adapter class name is null.
         */
        @JvmStatic
        fun trackPaidEvent(ad: AppOpenAd, adValue: AdValue) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel OnPaidEventListener ")
            val adjustAdRevenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB)
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            Adjust.trackAdRevenue(adjustAdRevenue)
            AdsAnalytics.trackAdWithValue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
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
