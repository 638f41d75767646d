/*
 * Handles the result of one AdMob app-open ad request made through mediation for AdMobController.
 * On success it clears the controller's mediationLoading flag and sends paid events to Adjust and
 * the analytics tracker. It adds the ad to the controller's open list with the mediation priority
 * and re-sorts so the highest priority leads, then notifies the caller and logs. On failure it
 * clears the mediation loading state and reports false. The optional mediationDetail supplies both
 * the priority and the logged ad unit id, which default to 0 and an empty string when it is
 * absent.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadCallback2 as MediationLoadListener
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
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

internal class AdmobOpenLoadCallback(
    val manager: AdMobController,
    callback: MediationLoadListener?,
    val placement: String,
    val adName: String,
    val requestTime: Long,
    val startTime: Long,
    val mediationDetail: SdkMediationDetail?
) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Exposes the constructor argument as a property; both import aliases name AdLoadCallback2, so
     * no conversion takes place.
     */
    val callback: AdLoadCallback? = callback

    /**
     * Tag saved on items this callback adds, setting mediation-loaded ads apart from default ones.
     */
    val source = "from_mediation"

    override fun onAdLoaded(p0: AppOpenAd) {
        AdLog.logDebugIfEnabled("AppOpenAdmob loadMe onAdLoaded ")
        super.onAdLoaded(p0)
        // Set directly as a field here, while the failure path goes through clearMediationLoading.
        manager.mediationLoading = false
        // Runs on each paid event, converting micros to currency units, e.g. 750,000 micros gives
        // 0.75.
        p0.setOnPaidEventListener {
            AdLog.logDebugIfEnabled("AppOpenAdmob OnPaidEventListener ")

            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
            Adjust.trackAdRevenue(adjustAdRevenue)

            // Sends the loaded ad's own adUnitId; a null adapter class name is sent as unknown.
            AnalyticsTracker.trackPaidRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                it.valueMicros / 1000000.0,
                it.currencyCode,
                p0.adUnitId,
                p0.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad"
            )
        }

        // A detail with priority 5 places this item ahead of all priority-0 items after the sort
        // below; a null detail gives 0.
        manager.open.add(
            OpenAdsLoadedItem(
                requestTime,
                p0,
                mediationDetail?.priority ?: 0,
                System.currentTimeMillis(),
                "ads_normal",
                source
            )
        )

        // Descending stable sort; any exception from it is swallowed so the caller is still
        // notified.
        runCatching {
            val loadedList = manager.open
            if (loadedList.size > 1) {
                loadedList.sortWith(compareByDescending { it.priority })
            }
        }
        // The caller hears of the load only once the item is stored and ordered.
        callback?.onAdsLoaded()
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTime,
            AdsScriptName.OPEN_ADMOB_MEDIATION.value
        )
        val totalTime = IkmSdkUtils.getElapsedTime(startTime)
        // A null detail or a null unit id for AD_MOB yields an empty string, so the field is never
        // missing.
        val adUnitIdValue = mediationDetail?.adUnitId(AdsName.AD_MOB.value)?.trim() ?: ""
        // Priority is sent as text, e.g. "5", or "0" when there is no detail.
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", totalTime.toString()),
            Pair("priority", (mediationDetail?.priority ?: 0).toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adUnitIdValue),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", AdsScriptName.OPEN_ADMOB_MEDIATION.value),
            Pair("adName", adName),
        )
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        manager.clearMediationLoading()
        // The caller is told false, and no item is stored on failure.
        callback?.onLoadComplete(false)
        AdLog.logError("AppOpenAdmob loadMe onAdFailedToLoad $p0")

        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTime,
            AdsScriptName.OPEN_ADMOB_MEDIATION.value
        )

        val totalTime = IkmSdkUtils.getElapsedTime(startTime)
        val adUnitIdValue = mediationDetail?.adUnitId(AdsName.AD_MOB.value)?.trim() ?: ""
        // The failure event adds the SDK message and error code to the same fields.
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", totalTime.toString()),
            Pair("priority", (mediationDetail?.priority ?: 0).toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", p0.message),
            Pair("errorCode", p0.code.toString()),
            Pair("adUnitId", adUnitIdValue),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", AdsScriptName.OPEN_ADMOB_MEDIATION.value),
            Pair("adName", adName),
        )
    }
}
