/*
 * Listens to one Ad Manager native ad request for a given floor. Its outcome is logged as an
 * AD_LOG_TRACK event with the time elapsed since startTime, the floor priority and the resolved ad
 * unit. On failure it runs the next loader held in the shared nextLoaderRef, then clears that
 * reference so a repeated failure callback cannot start the same loader again. The opened, closed,
 * clicked and impression callbacks only forward to the optional AdStateController.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdUnitIdResolver.resolve as getAdUnitId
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

class GamNativeAdListener(
    private val startTime: Long,
    private val floorDetail: AdsFloorDetail,
    private val nextLoaderRef: Ref.ObjectRef<(() -> Unit)?>,
    private val listener: AdStateController?,
    private val tracker: NativeGamAds
) :
    AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        TrackingLogger.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to getAdUnitId(AdsName.AD_MANAGER, floorDetail),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMANAGER_NORMAL.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // The next floor starts before any logging, so the fallback request begins even if
        // tracking throws.
        nextLoaderRef.element?.invoke()
        AdLog.logDebugIfEnabled("BaseNativeAds NativeGam loadAdsNext: onAdFailedToLoad=${floorDetail.priority}" +
                ",loadAdError=${loadAdError.message}")
        TrackingLogger.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to getAdUnitId(AdsName.AD_MANAGER, floorDetail),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMANAGER_NORMAL.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
        // The reference is shared, so once it is cleared here, every other holder of it also sees
        // null.
        nextLoaderRef.element = null
    }

    /**
     * Each callback from here on calls one AdStateController method and does nothing when listener
     * is null.
     */
    override fun onAdOpened() {
        super.onAdOpened()
        listener?.reset()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.setLoading(false)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.setEnabled(false)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.setShowing(false)
    }
}
