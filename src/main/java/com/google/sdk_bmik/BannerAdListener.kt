/*
 * Relays AdMob banner callbacks for one floor of a banner load to shared references and an
 * optional state controller. The timeout and failure actions live in Ref holders shared with the
 * code that created this listener. Each action is run and then cleared to null, so a repeated
 * callback finds nothing to run. Failures also send a tracking event describing the floor.
 */
package com.google.sdk_bmik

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

class BannerAdListener(
    private val timeoutAction: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val floorDetail: AdsFloorDetail,
    private val failureActionRef: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val listener: AdStateController?,
) : AdListener() {

    /**
     * A click disables the state controller. Closing, impression and opening map to
     * setLoading(false), setShowing(false) and reset() respectively.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        listener?.setEnabled(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.setLoading(false)
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsCollapseParallel: onAdFailedToLoad=${floorDetail.priority},loadAdError=${p0.message}")
        // Runs the failure action and then clears the reference, so a second failure callback only
        // logs and tracks.
        failureActionRef.element?.invoke()
        failureActionRef.element = null
        TrackingLogger.trackCustomizedEvent(
            context = MyApp.getAppContext(),
            event = TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority",floorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", p0.message),
            Pair("errorCode", p0.code.toString()),
            Pair("adUnitId", floorDetail.adUnitId(AdsName.AD_MOB.value)),
            Pair("adFormat",AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR1.value),
            Pair("adName", AdsName.AD_MOB.value),
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.setShowing(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Once the timeout action has fired on load it is cleared. The loaded ad's own listener is
        // then told about the load with the AdMob name and a null second argument.
        timeoutAction.element?.invoke()
        timeoutAction.element = null
        loadedAdRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.reset()
    }
}
