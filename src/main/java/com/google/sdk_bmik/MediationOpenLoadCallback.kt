/*
 * Receives the result of an app-open ad load made through mediation and records it on the shared
 * manager. On success it clears the manager's mediation-loading flag and hooks revenue reporting
 * onto the ad. It then adds the ad to manager.loadedAds, re-sorts that list, tells the optional
 * callback and logs two tracking events. On failure it clears loading through the manager, reports
 * onLoadFinished(false) and logs the same events with the error message and code. The companion's
 * onPaidEvent turns paid micros into currency units for Adjust and impression tracking.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AppOpenAdManager as AdManagerController
import com.google.sdk_bmik.AdLoadCallback2 as AdLoadCallback
import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

class MediationOpenLoadCallback(
    private val manager: AdManagerController,
    private val callback: AdLoadCallback?,
    private val placement: String,
    private val adName: String,
    private val requestTime: Long,
    private val startTime: Long,
    private val mediationDetail: SdkMediationDetail?
) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * Origin tag stored on every item this callback adds to loadedAds.
     */
    private val source = "from_mediation"

    override fun onAdLoaded(p0: AppOpenAd) {
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadMe onAdLoaded ")
        super.onAdLoaded(p0)
        // Cleared before the ad is stored, so the flag is already false when the callback runs.
        manager.mediationLoading = false
        // Registered per ad, so each paid event from this ad reaches onPaidEvent together with the
        // ad itself.
        p0.setOnPaidEventListener { onPaidEvent(p0, it) }
        // Missing mediation details give priority 0, which is both stored on the item and tracked.
        val priority = mediationDetail?.priority ?: 0
        // The item holds the request time, the ad, its priority, the current time, an ads_normal
        // label and the mediation source.
        manager.loadedAds.add(
            OpenAdsLoadedItem(
                requestTime,
                p0,
                priority,
                System.currentTimeMillis(),
                "ads_normal",
                source,
            )
        )
        // Sorting with OpenAdsPriorityComparator2 runs only with two or more items; any throw is
        // swallowed so the callback and tracking still happen.
        try {
            if (manager.loadedAds.size > 1) {
                manager.loadedAds.sortWith(OpenAdsPriorityComparator2())
            }
        } catch (e: Throwable) {
            // sorting failures are ignored
        }
        // Fires after the ad is stored and sorted, so the callback can read it from loadedAds.
        callback?.onAdsLoaded()
        val status = StatusAdsResult.LOADED
        val scriptName = AdsScriptName.OPEN_ADMANAGER_MEDIATION
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            status,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTime,
            scriptName.value
        )
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", priority.toString()),
            Pair("adStatus", status.value),
            Pair("adUnitId(AdsName.AD_MANAGER.value)", mediationDetail?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", scriptName.value),
            Pair("adName", adName),
        )
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        // Failure leaves loadedAds untouched; the callback learns the outcome only through
        // onLoadFinished(false).
        manager.clearMediationLoading()
        callback?.onLoadFinished(false)
        AdLog.logError("AppOpenADMANAGER loadMe onAdFailedToLoad $p0")
        val status = StatusAdsResult.LOAD_FAIL
        val scriptName = AdsScriptName.OPEN_ADMANAGER_MEDIATION
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            status,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTime,
            scriptName.value
        )
        val priority = mediationDetail?.priority ?: 0
        // A missing detail or ad unit gives an empty string; otherwise the Ad Manager unit is
        // trimmed of surrounding whitespace.
        val adUnitId = mediationDetail?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", priority.toString()),
            Pair("adStatus", status.value),
            Pair("message", p0.message),
            Pair("errorCode", p0.code.toString()),
            Pair("adUnitId(AdsName.AD_MANAGER.value)", adUnitId),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", scriptName.value),
            Pair("adName", adName),
        )
    }

    companion object {
        /**
         * Revenue arrives in micros; for example, 2,500,000 micros becomes 2.5 in the reported
         * currency code.
         */
        fun onPaidEvent(ad: AppOpenAd, value: AdValue) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER OnPaidEventListener ")
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                value.valueMicros / 1000000.0, value.currencyCode
            )
            // Adjust gets the revenue before impression tracking, which falls back to unknown when
            // no mediation adapter class name is given.
            Adjust.trackAdRevenue(adjustAdRevenue)
            // Send paid event impression ad
            AnalyticsTracker.trackAdImpression(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                value.valueMicros / 1000000.0,
                value.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad",
            )
        }
    }
}
