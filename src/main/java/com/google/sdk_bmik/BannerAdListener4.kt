/*
 * Relays AdMob banner events for one floor back to state it shares with its creator. On load it
 * runs and clears the one-shot load callback, then tells the loaded ad's listener. On failure it
 * runs and clears the timeout callback and sends a load-fail tracking event with the floor's
 * priority and unit id. Click, close, impression and open events each set state on the optional
 * AdStateController.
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

/**
 * The callbacks and the loaded ad sit in Ref holders shared with the caller, so nulling an element
 * here stops every other holder of that Ref from running the callback again.
 */
class BannerAdListener4(
    private val onLoadCallback: Ref.ObjectRef<Function0<Unit>?>,
    private val baseAds: Ref.ObjectRef<BaseLoadedAdsDto?>,
    private val adsFloorDetail: AdsFloorDetail,
    private val timeoutCallback: Ref.ObjectRef<Function0<Unit>?>,
    private val startTime: Long,
    private val adStateHandler: AdStateController?
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        adStateHandler?.setEnabled(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adStateHandler?.setLoading(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AdLog.logDebugIfEnabled(
            "BaseBannerAds BannerAdsMob fetAdsParallel: onAdFailedToLoad=${adsFloorDetail.priority},loadAdError=${loadAdError.message}"
        )
        // The callback is run, then cleared, so a repeated failure event cannot fire it twice.
        timeoutCallback.element?.invoke()
        timeoutCallback.element = null
        val adName = AdsName.AD_MOB
        val adUnitId = adsFloorDetail.adUnitId(adName.value)
        val adFormat = AdsType.BANNER_AD
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", adsFloorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adUnitId),
            Pair("adFormat", adFormat.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR2.value),
            Pair("adName", adName.value)
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adStateHandler?.setShowing(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The same run-then-clear step as on failure, so the load callback fires at most once even
        // if the banner loads again.
        onLoadCallback.element?.invoke()
        onLoadCallback.element = null
        // Reports AD_MOB as the network name, with null as the second argument.
        baseAds.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adStateHandler?.reset()
    }
}
