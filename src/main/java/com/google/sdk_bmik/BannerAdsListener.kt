/*
 * Turns AdMob banner events into state updates and tracking for a collapsible banner load. Clicks,
 * opens, closes and impressions each switch one flag on the optional state controller. Failure and
 * success each run and then clear their own pending task. These tasks are held in Ref holders
 * shared with the code that built this listener. A successful load is passed on to the listener of
 * the loaded ad currently held in the shared ref.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref

class BannerAdsListener(
    private val callback: AdStateController?,
    private val timeoutTask: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val loadTimeoutTask: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : AdListener() {
    override fun onAdClicked() {
        callback?.setEnabled(false)
    }

    override fun onAdClosed() {
        callback?.setLoading(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val message = loadAdError.message
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadAdsCollapse onAdFailedToLoad:$loadAdError")
        // Clearing the holder after running it means a later event cannot run the same task again
        // through this listener.
        timeoutTask.element?.invoke()
        timeoutTask.element = null
        val adName = AdsName.AD_MOB.value
        val code = loadAdError.code
        // The time field is the time since startTime, so a load begun 1500 ms earlier logs about
        // 1500. The unit ID is looked up with the AdMob name, the same value sent as adName.
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to message,
            "errorCode" to code.toString(),
            "adUnitId" to adsDetail.adUnitId(adName),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value,
            "adName" to adName
        )
    }

    override fun onAdImpression() {
        callback?.setShowing(false)
    }

    override fun onAdLoaded() {
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadAdsCollapse : ${StatusAdsResult.LOADED}")
        // Runs and clears the load timeout task, not the one run on failure, so each outcome
        // settles only its own pending work.
        loadTimeoutTask.element?.invoke()
        loadTimeoutTask.element = null
        // Nothing is forwarded if no loaded ad, or no listener on it, is held in the shared ref
        // yet.
        loadedAdRef.element?.listener?.onAdLoaded(
            AdsName.AD_MOB.value,
            null
        )
    }

    override fun onAdOpened() {
        callback?.setLoading(false)
    }
}
