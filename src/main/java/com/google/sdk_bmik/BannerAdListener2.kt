/*
 * Receives the result of a Google Mobile Ads banner load started by BannerAdsMob. On failure it
 * marks the banner failed, runs and clears the pending timeout task, and logs a tracking event
 * with the elapsed time and error. On success it clears the loading flag, runs and clears its
 * timeout task, and forwards the load to the listener of the entry held in loadedAdRef. The three
 * Ref holders are shared with the code that started the load, so the values they hold are read
 * when a callback fires, not when the listener is built.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref

class BannerAdListener2(
    private val bannerAd: BannerAdsMob,
    private val timeoutTask: Ref.ObjectRef<Any?>,
    private val startTime: Long,
    private val mediationDetail: SdkMediationDetail?,
    private val timeoutTaskRef: Ref.ObjectRef<Any?>,
    private val loadedAdRef: Ref.ObjectRef<Any?>,
) : AdListener() {
    private val callback: AdStateController? = null

    override fun onAdClicked() {
        callback?.setEnabled(false)
    }

    override fun onAdClosed() {
        callback?.setLoading(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        bannerAd.handleLoadFailure()
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds onAdFailedToLoad:" + loadAdError)
        (timeoutTask.element as (() -> Unit)?)?.invoke()
        // Clearing the holder after running it means any later callback that reads this holder
        // finds null and runs nothing a second time.
        timeoutTask.element = null
        // The time is measured from the startTime given at construction. The adUnitId is an empty
        // string when there is no mediation detail or no AdMob unit id.
        TrackingHelper.trackCustomizedEvent(
            MyApp.getInstance(), TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair(
                "adUnitId",
                mediationDetail?.adUnitId(AdsName.AD_MOB.value).orEmpty()
            ),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_MEDIATION.value),
            Pair("adName", AdsName.AD_MOB.value),
        )
    }

    override fun onAdImpression() {
        callback?.setShowing(false)
    }

    override fun onAdLoaded() {
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds start onAdLoaded")
        // The flag is reset before the timeout task and the loaded listener run, so they already
        // see the banner as not loading.
        bannerAd.isLoading = false
        (timeoutTaskRef.element as (() -> Unit)?)?.invoke()
        // The success path clears timeoutTaskRef, which may be a different holder from the
        // timeoutTask that the failure path uses.
        timeoutTaskRef.element = null
        (loadedAdRef.element as BaseLoadedAdsDto?)?.let { dto ->
            dto.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
        }
    }

    override fun onAdOpened() {
        callback?.setLoading(false)
    }

}
