/*
 * Handles one banner floor finishing its load. It wraps the AdView in a loaded-ads record and
 * publishes that record through a shared result ref and the provider's list. It then decides
 * whether to end the provider's loading state and notify the caller, and finally logs a tracking
 * event. loadCounter and totalCount are shared across the floor loads, so each finished floor
 * bumps the same counter.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdUnitIdResolver as AdsNameResolver
import com.google.sdk_bmik.TrackingLogger as TrackingHelper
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
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as AdsLogger

class BannerAdLoadedTask(
    private val adsProvider: BannerAdsMob,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdView,
    private val loadCounter: Ref.IntRef,
    private val totalCount: Int,
    private val callback: AdLoadListener?,
    private val startTime: Long,
    private val resultRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : () -> Unit {
    override fun invoke() {
        val baseLoadedAdsDto = BaseLoadedAdsDto(
            AdsNameResolver.resolve(AdsName.AD_MOB, floorDetail),
            true,
            adView,
            floorDetail.priority
        )
        // Stored in the shared ref so the code that launched the loads can read the most recent
        // loaded ad.
        resultRef.element = baseLoadedAdsDto
        adsProvider.addLoadedAd(baseLoadedAdsDto)
        AdsLogger.logInfo(
            "BaseBannerAds BannerAdsMob fetAdsParallel onAdLoaded add ads priority=",
            floorDetail.priority
        )

        // With totalCount 3, the first two completions take the early-show check below, and the
        // third always ends loading and notifies.
        loadCounter.element += 1
        if (loadCounter.element != totalCount) {
            val listWaitLoad = adsProvider.getLoadedAds()
            // If no entry matches this floor's ad unit id, indexOfFirst gives -1, so the loop runs
            // zero times and isLoadTop stays false.
            val indexFloor = listWaitLoad.indexOfFirst { it.adId == floorDetail.adUnitId(AdsName.AD_MOB.value) }
            var isLoadTop = false
            // Only entries placed before this floor in the provider's list are checked.
            for (i in 0 until indexFloor) {
                if (adsProvider.getLoadedAds().getOrNull(i)?.isLoaded == true) {
                    isLoadTop = true
                    break
                }
            }
            // đang load mà gần về top thì show luôn.
            if (isLoadTop) {
                adsProvider.setAdsLoading(false)
                callback?.let { AdsListenerNotifier.notifyLoaded(it) }
            }
        } else {
            adsProvider.setAdsLoading(false)
            callback?.let { AdsListenerNotifier.notifyLoaded(it) }
        }

        val adName = AdsName.AD_MOB
        // Tracked on every completion, whether or not the callback was notified.
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to floorDetail.adUnitId(adName.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR1.value,
            "adName" to adName.value
        )
    }
}
