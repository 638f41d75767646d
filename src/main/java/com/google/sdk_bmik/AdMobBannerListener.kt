/*
 * Forwards AdMob banner callbacks to an optional AdStateController and, when a load succeeds or
 * fails, runs and clears a pending callback before reporting the result. The pending callbacks sit
 * in Ref.ObjectRef cells shared with the caller. Nulling an element after invoking it means each
 * callback runs at most once through this listener. On failure, a tracking event records the time
 * elapsed since startTime, the floor priority and the error. On success, the listener of the
 * loaded-ads holder is told that AdMob loaded.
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

internal class AdMobBannerListener(
    private val timeoutRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val floorDetail: AdsFloorDetail,
    private val timeoutCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val listener: AdStateController?,
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        listener?.setEnabled(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.setLoading(false)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.reset()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.setShowing(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadAdsCollapseNext: onAdFailedToLoad=" + floorDetail.priority + ",loadAdError=" + loadAdError.message)
        // Failure clears only timeoutCallbackRef and success clears only timeoutRef. Both are read
        // through element when the callback fires, so the caller may set or replace them after
        // building this listener.
        timeoutCallbackRef.element?.invoke()
        timeoutCallbackRef.element = null
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to floorDetail.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR2.value,
            "adName" to AdsName.AD_MOB.value
        )
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        timeoutRef.element?.invoke()
        timeoutRef.element = null
        // If loadedRef is still empty when the load completes, nobody is notified. The second
        // argument is always passed as null.
        loadedRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }
}
