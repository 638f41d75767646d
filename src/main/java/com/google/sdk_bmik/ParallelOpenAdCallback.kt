/*
 * Receives the result of one of several app open ad loads started in parallel, each tied to a
 * priority. All callbacks of a batch share a callback counter, the list of per-priority load
 * states, the ad holder and a flag checked before onResult and the listener fire. A successful ad
 * gets a paid-event listener that reports revenue to Adjust and analytics, and is added to the
 * holder's loaded list, which is then sorted by priority. Each callback finishes the batch when
 * every load has reported or the highest-priority item has loaded successfully, and otherwise
 * defers to notifyParallelLoaded.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdMobController as AdmobAppOpenManager
import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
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
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger

/**
 * Handles the async [AppOpenAd.load] callback when loading app open ads in parallel.
 * Processes success (adds to cache, notifies) and failure (notifies) per priority; uses shared
 * [loadedItems], [adsHolder], [didHandleFinal], [onResult], [loadListener].
 */
class ParallelOpenAdCallback(
    private val countCallback: IntRef,
    private val loadedItems: ArrayList<OpenAdsCheckLoadedItem>,
    private val totalCallbacks: Int,
    private val adsHolder: AdmobAppOpenManager,
    private val didHandleFinal: BooleanRef,
    private val onResult: (String) -> Unit,
    private val loadListener: AdLoadCallback2?,
    private val details: OpenAdsItemDetails,
    private val id: String,
    private val adName: String,
    private val time: Long,
    private val scriptName: AdsScriptName,
    private val startTime: Long,
    private val minPriorityAll: Int,
    private val requestType: String,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        compileOnAdLoaded(ad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        compileOnAdFailedToLoad(loadAdError)
    }

    private fun compileOnAdLoaded(appAd: AppOpenAd) {
        // The paid listener is attached before the ad is stored, so any later impression of this
        // ad reports revenue.
        appAd.setOnPaidEventListener { adValue -> trackPaidEvent(appAd, adValue) }
        // The ad is tagged ads_higher only when a positive overall minimum priority equals this
        // item's priority; e.g. minPriorityAll 2 and priority 2 give ads_higher, while
        // minPriorityAll 0 always gives ads_normal.
        val isAlive = minPriorityAll > 0 && minPriorityAll == details.priority
        val requestId = if (isAlive) "ads_higher" else "ads_normal"
        // adsId holds the time value passed in, which is also reported as latency below.
        adsHolder.loadAds.add(
            OpenAdsLoadedItem(
                adsId = time,
                loadedAd = appAd,
                priority = details.priority,
                loadedTime = System.currentTimeMillis(),
                adsRate = requestId,
                adsFrom = requestType
            )
        )
        // Sorting failures are ignored, leaving the list in insertion order.
        try {
            if (adsHolder.loadAds.size > 1) {
                adsHolder.loadAds.sortWith(OpenAdsPriorityComparator())
            }
        } catch (e: Throwable) {}
        AdsLogger.logWithValue("AppOpenAdmob loadAdsParallel onAdLoaded priority=", details.priority)
        // The counter is shared by all callbacks of the batch; it is bumped before the checks
        // below so the last callback to arrive sees it equal totalCallbacks.
        countCallback.element++
        val loadItem = loadedItems.firstOrNull {
            it.priority == details.priority && it.openAdId == details.adUnitId(AdsName.AD_MOB.value)
        }
        loadItem?.apply {
            isLoaded = true
            isLoadedSuccess = true
        }
        // Completion case: every parallel load has reported, e.g. totalCallbacks 3 and this is the
        // third callback; since this one succeeded, the batch result is loaded.
        if (countCallback.element == totalCallbacks) {
            adsHolder.finishLoading()
            AdmobAppOpenManager.touch(adsHolder)
            if (!didHandleFinal.element) {
                didHandleFinal.element = true
                onResult("loaded")
                loadListener?.onLoadSuccess()
            }
        } else {
            // Early finish: if the highest-priority entry has already loaded successfully, pending
            // lower-priority loads are not waited on. Example: priorities 1, 2 and 3 with 3
            // succeeding first finish the batch at once.
            val highest = loadedItems.maxByOrNull { it.priority }
            if (highest != null && highest.isLoaded && highest.isLoadedSuccess) {
                adsHolder.finishLoading()
                AdmobAppOpenManager.touch(adsHolder)
                if (!didHandleFinal.element) {
                    didHandleFinal.element = true
                    onResult("loaded")
                    loadListener?.onLoadSuccess()
                }
            } else {
                // Otherwise the decision is handed to notifyParallelLoaded along with this item's
                // details.
                AdmobAppOpenManager.notifyParallelLoaded(
                    loadedItems, adsHolder, didHandleFinal, onResult, loadListener, details
                )
            }
        }
        // Tracking runs after the result is reported, on every successful callback.
        AnalyticsTracker.trackAdsEvent(
            adsName = ActionAdsName.OPEN,
            status = StatusAdsResult.LOADED,
            placement = id,
            action = ActionWithAds.LOAD_ADS,
            network = adName,
            latency = time,
            scriptName = scriptName.value
        )
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(), TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to details.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to details.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to scriptName.value,
            "adName" to adName
        )
    }

    private fun compileOnAdFailedToLoad(loadAdError: LoadAdError) {
        // A failed load still counts toward totalCallbacks and marks its state loaded but not
        // successful, so it no longer blocks completion.
        countCallback.element++
        val loadItem = loadedItems.firstOrNull {
            it.priority == details.priority && it.openAdId == details.adUnitId(AdsName.AD_MOB.value)
        }
        loadItem?.isLoaded = true
        if (countCallback.element == totalCallbacks) {
            adsHolder.finishLoading()
            AdmobAppOpenManager.touch(adsHolder)
            if (!didHandleFinal.element) {
                didHandleFinal.element = true
                // On the last callback, the batch succeeds if any earlier parallel load succeeded;
                // e.g. priority 3 failing last after priority 1 loaded still reports loaded.
                val success = loadedItems.firstOrNull { it.isLoadedSuccess && it.isLoaded }
                if (success != null) {
                    onResult("loaded")
                    loadListener?.onLoadSuccess()
                } else {
                    onResult("load_fail")
                    loadListener?.onLoadFinished(false)
                }
            }
        } else {
            // Same early-finish rule as the success path: a failure here can still end the batch
            // when the highest priority had already succeeded.
            val highest = loadedItems.maxByOrNull { it.priority }
            if (highest != null && highest.isLoaded && highest.isLoadedSuccess) {
                adsHolder.finishLoading()
                AdmobAppOpenManager.touch(adsHolder)
                if (!didHandleFinal.element) {
                    didHandleFinal.element = true
                    onResult("loaded")
                    loadListener?.onLoadSuccess()
                }
            } else {
                AdmobAppOpenManager.notifyParallelLoaded(
                    loadedItems, adsHolder, didHandleFinal, onResult, loadListener, details
                )
            }
        }
        AdLog.logDebugIfEnabled("AppOpenAdmob loadAdsParallel onAdFailedToLoad countCallback=${countCallback.element},p:${details.priority},$loadAdError")
        AnalyticsTracker.trackAdsEvent(
            adsName = ActionAdsName.OPEN,
            status = StatusAdsResult.LOAD_FAIL,
            placement = id,
            action = ActionWithAds.LOAD_ADS,
            network = adName,
            latency = time,
            scriptName = scriptName.value
        )
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(), TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to details.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to details.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to scriptName.value,
            "adName" to adName
        )
    }

    companion object {
        /**
         * Converts the AdMob paid-event value and forwards the same revenue to Adjust and to the
         * analytics tracker.
         */
        private fun trackPaidEvent(appAd: AppOpenAd, adValue: AdValue) {
            AdLog.logDebugIfEnabled("AppOpenAdmob loadAdsParallel OnPaidEventListener ")
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            // valueMicros is in millionths of the currency unit, so 1,500,000 micros becomes 1.5.
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            Adjust.trackAdRevenue(adjustAdRevenue)
            // Reports "unknown" as the impression id when no mediation adapter class name is
            // given.
            AnalyticsTracker.trackAdPaidRevenue(
                adsPlatformName = AdsPlatformName.AD_MOB,
                networkName = "Admob",
                revenue = adValue.valueMicros / 1000000.0,
                currency = adValue.currencyCode,
                adsUnitId = appAd.adUnitId,
                impressionId = appAd.responseInfo.mediationAdapterClassName ?: "unknown",
                adsTypeName = AdsPlatformFormatName.OPEN_AD,
                scriptName = "Open_Ad"
            )
        }
    }
}
