/*
 * Listens to a collapsible Ad Manager banner load, mapping click, close, impression and open
 * events onto AdStateController calls. On failure it asks bannerLoader to retry with the same
 * context, container, keys and details, then logs the failure with the elapsed time since
 * startTime. On load it invokes the optional no-argument callbacks held in two ObjectRef holders
 * and sets each holder to null, so each stored callback fires once.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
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

/**
 * loadedCallbackRef and loadedSecondaryRef hold untyped values that onAdLoaded casts to () ->
 * Unit. Any non-function value stored there would fail that cast.
 */
class BannerGamAdListener2(
    private val adCallback: AdStateController?,
    private val bannerLoader: BannerAdsLoader,
    private val context: Context,
    private val container: ViewGroup,
    private val placementKey: String,
    private val adUnitKey: String,
    private val adsDetail: AdsDetail,
    private val retryCallback: AdLoadListener?,
    private val startTime: Long,
    private val loadedCallbackRef: Ref.ObjectRef<Any?>,
    private val loadedSecondaryRef: Ref.ObjectRef<Any?>
) : AdListener() {
    override fun onAdClicked() {
        adCallback?.setEnabled(false)
    }

    override fun onAdClosed() {
        adCallback?.setLoading(false)
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        AdLog.logDebugIfEnabled("BaseBannerAds BannerGam : loadAndShowCollapsibleAds onAdFailedToLoad:$p0")

        // The retry delay is adsDetail.reloadTime, or 0 when it is null. The retry is issued
        // before the failure event is logged.
        bannerLoader.retryLoad(
            context,
            container,
            placementKey,
            adUnitKey,
            adsDetail.reloadTime ?: 0L,
            adsDetail,
            adCallback,
            retryCallback
        )

        // Priority is always logged as "0" for this banner, with the collapsible Ad Manager script
        // name.
        TrackingLogger.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time",
                "${IkmSdkUtils.getElapsedTime(startTime)}"
            ),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", p0.message),
            Pair("errorCode", p0.code.toString()),
            Pair(
                "adUnitId",
                adsDetail.adUnitId(AdsName.AD_MANAGER.value)
            ),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
    }

    override fun onAdImpression() {
        adCallback?.setShowing(false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAdLoaded() {
        (loadedCallbackRef.element as (() -> Unit)?)?.invoke()
        // Clearing the holder after the call keeps the callback one-shot if onAdLoaded runs again
        // for the same banner.
        loadedCallbackRef.element = null
        AdLog.logDebugIfEnabled("BaseBannerAds BannerGam : ${StatusAdsResult.LOADED}")
        (loadedCallbackRef.element as (() -> Unit)?)?.invoke()
        loadedCallbackRef.element = null
        (loadedSecondaryRef.element as (() -> Unit)?)?.invoke()
        // The secondary callback is also cleared after use, following the same one-shot rule as
        // the primary one.
        loadedSecondaryRef.element = null
    }

    override fun onAdOpened() {
        adCallback?.reset()
    }
}
