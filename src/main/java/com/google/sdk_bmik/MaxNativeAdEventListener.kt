/*
 * Listens to a MAX native ad loader and passes its events back through Ref holders shared with the
 * code that built it. Writes here are seen there. A load runs the stored success callback once. A
 * failure clears a holder, notifies the fail listener, destroys the loader and logs a tracking
 * event with the elapsed time since startTime. Expiry and clicks only change the optional state
 * controller.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as DebugLogger

class MaxNativeAdEventListener(
    val loadCallbackHolder: Ref.ObjectRef<((MaxAd) -> Unit)?>,
    val clearHolder: Ref.ObjectRef<in Nothing?>,
    val failCallbackHolder: Ref.ObjectRef<AdsLoadListener?>,
    val nativeLoader: MaxNativeAdLoader,
    val startTime: Long,
    val detail: AdsDetail,
    val listener: AdStateController?,
) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(
        nativeAdView: MaxNativeAdView?,
        p1: MaxAd,
    ) {
        super.onNativeAdLoaded(nativeAdView, p1)
        // The callback is nulled right after it runs, so a later load event on this listener does
        // not fire it again.
        loadCallbackHolder.element?.invoke(p1)
        loadCallbackHolder.element = null
        DebugLogger.log("BaseNativeAds NativeMAX  onAdLoaded")
    }

    override fun onNativeAdLoadFailed(p0: String, p1: MaxError) {
        super.onNativeAdLoadFailed(p0, p1)
        // This clears the holder but not failCallbackHolder, so the stored fail listener stays set
        // after this failure.
        clearHolder.element = null
        DebugLogger.log("BaseNativeAds NativeMAX  onAdLoadFailed,code=${p1.code}, me=${p1.message}")
        failCallbackHolder.element?.let { AdsListenerNotifier.notifyLoadFailed(it) }
        // The loader is destroyed after the failure is reported, so listeners see the failure
        // before it is torn down.
        nativeLoader.destroy()

        // Priority is always sent as "0", and the ad unit id is the one detail gives for the MAX
        // network.
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
                Pair("priority", "0"),
                Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
                Pair("message", p1.message),
                Pair("errorCode", p1.code.toString()),
                Pair(
                    "adUnitId",
                    detail.adUnitId(AdsName.AD_MAX.value)
                ),
                Pair("adFormat", AdsType.NATIVE_AD.value),
                Pair("scriptName", AdsScriptName.NATIVE_MAX_NORMAL.value),
                Pair("adName", AdsName.AD_MAX.value)
            )
        )
    }

    override fun onNativeAdExpired(p0: MaxAd) {
        super.onNativeAdExpired(p0)
        DebugLogger.log("BaseNativeAds NativeMAX  onAdHidden")
        // Any exception from destroying the loader is swallowed, so setLoading(false) still runs.
        runCatching {
            nativeLoader.destroy()
        }
        listener?.setLoading(false)
    }

    override fun onNativeAdClicked(p0: MaxAd) {
        super.onNativeAdClicked(p0)
        // A click turns the controller off through setEnabled(false).
        listener?.setEnabled(false)
    }
}
