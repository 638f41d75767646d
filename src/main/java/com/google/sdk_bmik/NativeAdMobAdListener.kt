package com.google.sdk_bmik

import com.google.sdk_bmik.AdUnitIdResolver as AdsUnitResolver
import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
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

/**
 * AdMob listener for one native load. It reports the outcome to callback and tracking, and
 * forwards view state changes to listener.
 */
class NativeAdMobListener(
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val callback: AdsLoadListener?,
    private val tracker: AdmobNativeAds,
    private val listener: AdStateController?,
    private val loadedAdRef: Ref.ObjectRef<out BaseLoadedAdsDto<*>?>
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.setEnabled(false)
        val loadedAd = loadedAdRef.element
        // The ref is read at click time, so an ad stored after this listener was built is still
        // seen. With no ad stored, the click is not forwarded.
        loadedAd?.listener?.onAdClicked(loadedAd.adsName)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.setShowing(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AdLog.d("Native Ads mod onAdFailedToLoad," + loadAdError.message + " \n" + loadAdError)
        // The callback is told of the failure with false. The event then records elapsed time
        // since startTime, the error message and the error code.
        callback?.onAdFailedToLoad(false)
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time", IkmSdkUtils.getElapsedTime(
                    startTime
                ).toString()
            ),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair(
                "adUnitId", AdsUnitResolver.resolveAdUnitId(
                    AdsName.AD_MOB,
                    adsDetail
                )
            ),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair(
                "adName",
                AdsName.AD_MOB.value
            )
        )

    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.setLoading(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The loaded path only tracks and logs. Unlike the failure path, it does not notify
        // callback.
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time", IkmSdkUtils.getElapsedTime(
                    startTime
                ).toString()
            ),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair(
                "adUnitId", AdsUnitResolver.resolveAdUnitId(
                    AdsName.AD_MOB,
                    adsDetail
                )
            ),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair(
                "adName",
                AdsName.AD_MOB.value
            )
        )
        AdLog.d("Native Ads mod onAdLoaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        // Opening resets the whole native state rather than setting an opened flag.
        listener?.reset()
    }
}
