/*
 * Turns the events of one Ad Manager banner load into state changes, one-shot callbacks and
 * tracking. The caller shares the success and failure callbacks and the loaded-ads holder through
 * Ref.ObjectRef boxes, so clearing a box here is seen by every holder of that box. On failure it
 * runs the failure callback, then sends an ad-log tracking event with elapsed time, priority,
 * error and ad unit. On load it runs the success callback and notifies the holder's listener.
 * Click, close, open and impression only update adStateController when one is given.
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

class AdManagerBannerListener(
    private val adStateController: AdStateController?,
    private val onFailedCallback: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val onLoadedCallback: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdsDto: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : AdListener() {

    override fun onAdClicked() {
        adStateController?.setEnabled(false)
    }

    override fun onAdClosed() {
        adStateController?.setLoading(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        com.mbridge.msdk.dycreator.baseview.a_2.p(
            "BaseBannerAds BannerGam : loadAndShowAds onAdFailedToLoad:",
            loadAdError.message
        )
        // Runs and then clears the shared failure callback, so a later failure event finds null
        // and does not run it again.
        onFailedCallback.element?.invoke()
        onFailedCallback.element = null
        val adsNetwork = AdsName.AD_MANAGER
        val status = StatusAdsResult.LOAD_FAIL
        // Elapsed time is measured from the startTime passed in, and the reported ad unit is the
        // one adsDetail holds for Ad Manager.
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", adsDetail.priority.toString()),
            Pair("adStatus", status.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adsDetail.adUnitId(adsNetwork.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_DEFAULT.value),
            Pair("adName", adsNetwork.value),
        )
    }

    override fun onAdImpression() {
        adStateController?.setShowing(false)
    }

    override fun onAdLoaded() {
        AdLog.logDebugIfEnabled("BaseBannerAds BannerGam : ${StatusAdsResult.LOADED}")
        // Same one-shot pattern for the success callback, cleared before the loaded listener is
        // told the Ad Manager network loaded.
        onLoadedCallback.element?.invoke()
        onLoadedCallback.element = null
        loadedAdsDto.element?.listener?.onAdLoaded(AdsName.AD_MANAGER.value, null)
    }

    override fun onAdOpened() {
        adStateController?.setLoading(false)
    }
}
