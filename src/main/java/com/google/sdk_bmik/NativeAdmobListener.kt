/*
 * Receives AdMob native ad callbacks for one ad floor and mirrors each event onto the optional
 * AdStateController. Load success and failure are recorded as AD_LOG_TRACK events carrying elapsed
 * time, floor priority and the resolved ad unit id. On failure it also runs a caller-supplied
 * continuation held in a shared Ref, then clears that Ref.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdmobNativeAds as AdsHelper
import com.google.sdk_bmik.AdLog as Logger2
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref

// Forwards native AdMob events to the listener and tracks load results.
internal class NativeAdmobListener(
    private val startTime: Long,
    private val adsFloorDetail: AdsFloorDetail?,
    private val callback: Ref.ObjectRef<(() -> Unit)?>,
    private val listener: AdStateController?,
    private val adsHelper: AdsHelper
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.setEnabled(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.setLoading(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Logger2.logDebugIfEnabled(
            "BaseNativeAds NativeAdmob fetAdsParallel: onAdFailedToLoad=" + adsFloorDetail!!.priority + ",loadAdError=" + loadAdError.message
        )
        // Elapsed time is measured from the startTime passed in at construction.
        val time = IkmSdkUtils.getElapsedTime(startTime)
        // The unit id is resolved from this floor's details, so the tracked id matches the floor
        // that failed.
        val nativeAds = AdUnitIdResolver.resolve(AdsName.AD_MOB, adsFloorDetail)
        TrackingLogger.trackEventWithName(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", time.toString()),
            Pair("priority", adsFloorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", nativeAds),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        // The continuation is cleared after it runs, so a second failure callback does nothing
        // more unless the caller sets a new one; success never runs it.
        callback.element?.invoke()
        callback.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.setShowing(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        val time = IkmSdkUtils.getElapsedTime(startTime)
        val nativeAdsId = AdUnitIdResolver.resolve(AdsName.AD_MOB, adsFloorDetail)
        // Success tracking carries the same keys as failure, minus message and errorCode.
        TrackingLogger.trackEventWithName(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", time.toString()),
            Pair("priority", adsFloorDetail!!.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", nativeAdsId),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }

    /**
     * Opening the ad resets the state controller, while an impression clears its showing flag and
     * closing clears its loading flag.
     */
    override fun onAdOpened() {
        super.onAdOpened()
        listener?.reset()
    }
}
