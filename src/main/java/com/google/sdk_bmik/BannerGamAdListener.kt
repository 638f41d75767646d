/*
 * Ad Manager banner listener that forwards lifecycle events to an optional AdStateController and
 * to one-shot callbacks. Both load success and load failure release the reloader through
 * BannerAdsLoader.release, then run their callback held in a Ref and clear it so it fires at most
 * once. Failure also sends a tracking event with elapsed time and error details.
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

class BannerGamAdListener(val listener: AdStateController?,
                          val reloader: BannerAdsLoader,
                          val failureCallback: Ref.ObjectRef<(() -> Unit)?>,
                          val startTime: Long,
                          val adsDetail: AdsDetail,
                          val successCallback: Ref.ObjectRef<(() -> Unit)?>,
                          val dtoHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>) : AdListener() {
    /**
     * Clicks, closes, opens and impressions each pass false to a controller setter. A null
     * controller makes them no-ops.
     */
    override fun onAdClicked() {
        listener?.setEnabled(false)
    }

    override fun onAdClosed() {
        listener?.setLoading(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        BannerAdsLoader.release(reloader)
        AdLog.d("BaseBannerAds BannerGam : loadAds onAdFailedToLoad:$loadAdError")
        // Invoked, then nulled, so a repeated failure event runs nothing more.
        failureCallback.element?.invoke()
        failureCallback.element = null
        val name = AdsName.AD_MANAGER
        // Priority is fixed at "0" here, while the AdMob success event uses adsDetail.priority.
        // Time is measured from startTime.
        val pairs = arrayOf(
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to adsDetail.adUnitId(name.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_NORMAL.value,
            "adName" to name.value
        )
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *pairs)
    }

    override fun onAdImpression() {
        listener?.setShowing(false)
    }

    override fun onAdLoaded() {
        AdLog.d("BaseBannerAds BannerGam : " + StatusAdsResult.LOADED)
        BannerAdsLoader.release(reloader)
        successCallback.element?.invoke()
        successCallback.element = null
        // Reaches a listener only if dtoHolder already holds a dto with a non-null listener when
        // the load completes.
        dtoHolder.element?.listener?.onAdLoaded(AdsName.AD_MANAGER.value, null)
    }

    override fun onAdOpened() {
        listener?.setLoading(false)
    }
}
