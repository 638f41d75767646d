/*
 * Handles a successful AdMob banner load. The view is wrapped in a loaded-ad record, stored in
 * dtoRef and added to the BannerAdsMob loader, and the listener is told at once. Unlike the Ad
 * Manager action, there is no counter and no earlier-floor check. A tracking event with elapsed
 * time, priority and ad unit follows.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger
import com.google.sdk_bmik.TrackingLogger.trackCustomizedEvent as trackingEvent
import com.google.sdk_bmik.AdsListenerNotifier as AdCompletionNotifier
import com.google.sdk_bmik.AdUnitIdResolver as AdUnitIdResolver2
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref.ObjectRef

class AdMobBannerLoadedAction(
    private val loader: BannerAdsMob,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdView,
    private val listener: AdLoadListener,
    private val startTime: Long,
    private val dtoRef: ObjectRef<BaseLoadedAdsDto<*>?>
) : Function0<Unit> {
    override fun invoke() {
        // One status value feeds both the debug log and the tracking parameters, which keeps them
        // in step.
        val status = StatusAdsResult.LOADED
        Logger.logDebug("BaseBannerAds BannerAdsMob : $status")
        val adOrder = AdsName.AD_MOB
        val adId = AdUnitIdResolver2.resolve(adOrder, floorDetail)
        val dto = BaseLoadedAdsDto(adId, true, adView, floorDetail.getPriority())

        // As in the Ad Manager action, the record is set before it is added, so the dtoRef holder
        // sees the same object the loader gets.
        dtoRef.element = dto
        loader.addLoadedAd(dto)
        Logger.logDebug(
            "BaseBannerAds BannerAdsMob loadAdsNext onAdLoaded add ads priority=" +
            floorDetail.getPriority()
        )

        Logger.logDebug(
            "BaseBannerAds BannerAdsMob loadAdsNext onAdLoaded priority=" +
            floorDetail.getPriority()
        )
        // Notification comes before tracking, so an exception in the tracking call cannot keep the
        // listener from hearing of the load.
        AdCompletionNotifier.notifyAdLoaded(listener)

        // Tracking chú ý adFormat
        val logParams = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", floorDetail.getPriority().toString()),
            Pair("adStatus", status.getValue()),
            Pair("adUnitId", floorDetail.adUnitId(adOrder.getValue())),
            Pair("adFormat", AdsType.BANNER_AD.getValue()),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR2.getValue()),
            Pair("adName", adOrder.getValue())
        )

        // "time" is the value IkmSdkUtils computes from startTime; the other parameters are fixed
        // names for this AdMob banner floor.
        trackingEvent(MyApp.Companion.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.getValue(),
            *logParams
        )
    }
}

// Getter-style read of the floor priority.
private fun AdsFloorDetail.getPriority() = priority
