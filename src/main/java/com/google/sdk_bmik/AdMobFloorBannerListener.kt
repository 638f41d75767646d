/*
 * Handles the events of one AdMob floor banner request, running each platform default via super
 * before its own work. Success and failure callbacks and the loaded-ads holder arrive as shared
 * Ref.ObjectRef boxes from the caller. A failure logs the floor priority and error, runs the
 * failure callback and sends an ad-log tracking event tagged with the first floor script. A load
 * runs the success callback and tells the holder's listener that the AdMob network loaded. Click,
 * close and impression change adStateController, and open resets it.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.meltato.android.sdk.model.dto.AdsFloorDetail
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

class AdMobFloorBannerListener(
    private val onLoadedCallback: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdsDto: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val floorDetail: AdsFloorDetail,
    private val onFailedCallback: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val adStateController: AdStateController?,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        adStateController?.setEnabled(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adStateController?.setLoading(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsParallel: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}")
        // Invoke, then null the shared box, so a later failure event finds null and does not run
        // the failure callback again.
        onFailedCallback.element?.invoke()
        onFailedCallback.element = null
        val adsNetwork = AdsName.AD_MOB
        val status = StatusAdsResult.LOAD_FAIL
        // The reported priority and ad unit come from floorDetail, the unit being the one it holds
        // for AdMob.
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", status.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", floorDetail.adUnitId(adsNetwork.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR1.value),
            Pair("adName", adsNetwork.value),
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adStateController?.setShowing(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Same one-shot pattern for the success callback, cleared before the loaded listener is
        // notified.
        onLoadedCallback.element?.invoke()
        onLoadedCallback.element = null
        loadedAdsDto.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adStateController?.reset()
    }
}
