/*
 * Handles Google Mobile Ads banner events for a single Ad Manager floor request. The timeout
 * action, the cancel action and the loaded-ads holder sit in Ref.ObjectRef boxes shared with the
 * code that built this listener. The first event that uses an action runs it and then nulls it. A
 * failed load logs and sends an AD_LOG_TRACK event tagged with the floor's priority and ad unit. A
 * successful load is passed on to the loaded DTO's listener. Click, close, impression and open
 * events only change a flag on the optional AdStateController, or call reset on it.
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
 * Listener for one Ad Manager banner floor request.
 */
class BannerFloorAdListener(
    private val timeoutRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdsRef: Ref.ObjectRef<BaseLoadedAdsDto?>,
    private val floorDetail: AdsFloorDetail,
    private val cancelRef: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val listener: AdStateController?,
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        listener?.enabled = false
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.loading = false
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AdLog.logDebugIfEnabled("BaseBannerAds BannerGam fetAdsParallel: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}")
        // Runs the shared cancel action and then clears it, so a later failure that sees the same
        // holder finds nothing to run.
        cancelRef.element?.invoke()
        cancelRef.element = null
        // Elapsed time comes from IkmSdkUtils.getElapsedTime(startTime). The error message and code come from
        // the failed request.
        TrackingHelper.trackCustomizedEvent(
            MyApp.Companion.appContext,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to floorDetail.adUnitId(AdsName.AD_MANAGER.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_FLOOR2.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.isShowing = false
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Runs the shared timeout action once and clears it, so it is not fired again by a later
        // load on the same holder.
        timeoutRef.element?.invoke()
        timeoutRef.element = null
        // Passes the Ad Manager name and a null second argument; nothing is reported while
        // loadedAdsRef is still empty or has no listener.
        loadedAdsRef.element?.listener?.onAdLoaded(AdsName.AD_MANAGER.value, null)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.reset()
    }
}
