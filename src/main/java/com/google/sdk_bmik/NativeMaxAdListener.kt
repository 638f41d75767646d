/*
 * Listens to an AppLovin MAX native ad load, with its callbacks held in ObjectRef holders. On load
 * it passes the MaxAd to the stored loaded callback once and clears it. On failure it clears
 * failedCallbackRef without calling it, notifies the AdLoadListener found in loadFailCallbackRef,
 * destroys the loader and logs the failure with the elapsed time since requestStartTime. On expiry
 * it destroys the loader and calls setLoading(false) on the optional AdStateController.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsListenerNotifier as AdCompletionNotifier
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

/**
 * The holders are typed in Nothing?, so this class can only write null into them. Their contents
 * are read by casting to the expected function or listener type.
 */
class NativeMaxAdListener(
    private val loadedCallbackRef: Ref.ObjectRef<in Nothing?>,
    private val failedCallbackRef: Ref.ObjectRef<in Nothing?>,
    private val loadFailCallbackRef: Ref.ObjectRef<in Nothing?>,
    private val nativeAdLoader: MaxNativeAdLoader,
    private val requestStartTime: Long,
    private val adsDetail: AdsDetail,
    private val adCallback: AdStateController?
) : MaxNativeAdListener() {

    override fun onNativeAdClicked(ad: MaxAd) {
        super.onNativeAdClicked(ad)
        adCallback?.setEnabled(false)
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        super.onNativeAdExpired(ad)
        AdLog.logDebugIfEnabled("BaseNativeAds NativeMAX " + " onAdHidden")
        // Destroying the loader is wrapped in runCatching, so a failure there still lets
        // setLoading(false) run.
        kotlin.runCatching {
            nativeAdLoader.destroy()
        }
        adCallback?.setLoading(false)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(adUnitId, error)
        failedCallbackRef.element = null
        val code = error.code
        val me = error.message
        AdLog.logDebugIfEnabled("BaseNativeAds NativeMAX " + " onAdLoadFailed,code=$code, me=$me")
        (loadFailCallbackRef.element as AdLoadListener?)?.let {
            // The listener is notified before the loader is destroyed and before the failure is
            // tracked.
            AdCompletionNotifier.notifyLoadFailed(it)
        }

        nativeAdLoader.destroy()
        // The failure event always uses priority "0" and the normal MAX native script name.
        TrackingLogger.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time",
                IkmSdkUtils.getElapsedTime(requestStartTime).toString()
            ),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", error.code.toString()),
            Pair(
                "adUnitId",
                adsDetail.adUnitId(AdsName.AD_MAX.value)
            ),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_MAX_NORMAL.value),
            Pair("adName", AdsName.AD_MAX.value)
        )
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        super.onNativeAdLoaded(nativeAdView, ad)
        @Suppress("UNCHECKED_CAST")
        (loadedCallbackRef.element as ((MaxAd) -> Unit)?)?.invoke(ad)
        // The callback is cleared after use, so a later load event on the same listener does not
        // invoke it again.
        loadedCallbackRef.element = null
        AdLog.logDebugIfEnabled("BaseNativeAds NativeMAX " + " onAdLoaded")
    }
}
