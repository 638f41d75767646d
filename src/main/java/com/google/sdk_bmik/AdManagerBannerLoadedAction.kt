/*
 * Handles a successful Ad Manager banner load in a parallel fetch: it wraps the view in a
 * loaded-ad record, gives the record to the loader group, and decides whether the group may report
 * completion now. The IntRef counter is shared by all callbacks of one fetch and is compared with
 * totalCount. dtoRef hands the record back to whoever started the load. Every call, whichever
 * branch it takes, ends by sending a load-tracking event.
 */
package com.google.sdk_bmik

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
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

class AdManagerBannerLoadedAction(
    private val loader: AdLoadGroup,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdManagerAdView,
    private val loadCounter: IntRef,
    private val totalCount: Int,
    private val listener: AdLoadListener?,
    private val startTime: Long,
    private val dtoRef: ObjectRef<BaseLoadedAdsDto<*>?>
) : Function0<Unit> {
    override fun invoke() {
        val adId = AdUnitIdResolver2.resolve(AdsName.AD_MANAGER, floorDetail)
        val item = BaseLoadedAdsDto(adId, true, adView, floorDetail.getPriority())
        // The record is stored here before the group sees it, so the holder of dtoRef can reach it
        // as soon as it is added.
        dtoRef.element = item

        loader.addLoadedAd(item)
        Logger.logDebug(
            "BaseBannerAds BannerGam fetAdsParallel onAdLoaded add ads priority=" +
            floorDetail.getPriority()
        )
        // The counter is raised after the ad is added. With totalCount 3, the third callback sees
        // 3 and takes the completion branch, whatever the earlier loads did.
        loadCounter.element++
        if (loadCounter.element == totalCount) {
            loader.checkLoaded()
            listener?.let {
                AdCompletionNotifier.notifyAdLoaded(it)
            }
        } else {
            val itemsSnapshot = loader.getLoadedAds()
            // This is the position of this floor's ad unit in the group list. It is -1 when
            // absent, which, like 0, gives an empty range below and so no early report.
            val currentIndex = itemsSnapshot.indexOfFirst {
                it.getAdId() == floorDetail.adUnitId(AdsName.AD_MANAGER.value)
            }
            // Example: for the list [A loaded, B, this], the index is 2 and A at 0 is loaded, so
            // this is true and the group reports before every floor has returned.
            val hasLoadedBefore = (0 until currentIndex).any { index ->
                loader.getLoadedAds()
                    .getOrNull(index)
                    ?.isLoaded() == true
            }
            if (hasLoadedBefore) {
                loader.checkLoaded()
                listener?.let { callback ->
                    AdCompletionNotifier.notifyAdLoaded(callback)
                }
            }
        }

        // Tracking chú ý adFormat
        val params = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", floorDetail.getPriority().toString()),
            Pair("adStatus", StatusAdsResult.LOADED.getValue()),
            Pair("adUnitId", floorDetail.adUnitId(AdsName.AD_MANAGER.value)),
            Pair("adFormat", AdsType.BANNER_AD.getValue()),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_FLOOR1.getValue()),
            Pair("adName", AdsName.AD_MANAGER.getValue())
        )

        trackingEvent(MyApp.Companion.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.getValue(),
            *params
        )
    }
}
