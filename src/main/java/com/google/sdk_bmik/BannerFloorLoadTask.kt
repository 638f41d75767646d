/*
 * Runs the success step for one AdMob banner floor. It wraps the loaded AdView in a
 * BaseLoadedAdsDto under the resolved unit id, stores it in the shared holder and in adsManager,
 * and bumps the shared counter. The counter and holder are Ref cells, so other code holding the
 * same cells sees these updates. Loading ends when the counter reaches maxCount, or when an entry
 * ahead of this floor in adsManager.loadedAds is already loaded. A LOADED tracking event is sent
 * on every run.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsListenerNotifier as AdCompletionNotifier
import com.google.sdk_bmik.AdUnitIdResolver as AdUnitIdResolver2
import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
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

class BannerFloorLoadTask(
    private val adsManager: BannerAdsMob,
    private val floorDetail: com.meltato.android.sdk.model.dto.AdsFloorDetail,
    private val adView: AdView,
    private val counter: Ref.IntRef,
    private val maxCount: Int,
    private val callback: AdsLoadListener?,
    private val startTime: Long,
    private val holder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : () -> Unit {
    override fun invoke() {
        val dto =
            BaseLoadedAdsDto(
                AdUnitIdResolver2.resolve(
                    AdsName.AD_MOB,
                    floorDetail,
                ),
                true,
                adView,
                floorDetail.priority,
            )
        // Filled before the counter moves, so code reading the holder once loading ends finds this
        // floor's ad.
        holder.element = dto
        adsManager.addOtherAd(dto)
        AdsLogger.logInfo(
            "BaseBannerAds BannerAdsMob fetAdsCollapseParallel onAdLoaded add ads priority=",
            floorDetail.priority,
        )
        // Example: with maxCount 3, the third call to reach this line makes the counter 3 and
        // takes the first branch.
        counter.element += 1
        if (counter.element == maxCount) {
            adsManager.setCollapseAdsLoading(false)
            callback?.let(AdCompletionNotifier::notifyLoaded)
        } else {
            // Index of this floor's own entry, matched by its AdMob unit id; -1 when absent, which
            // makes the range below empty, so loading is not ended early.
            val mainPriority =
                adsManager.loadedAds
                    .indexOfFirst { it.adId == floorDetail.adUnitId(AdsName.AD_MOB.value) }
            // Stop when an ad of higher priority has already loaded.
            val hasHigherLoaded =
                (0 until mainPriority)
                    .any {
                        // getOrNull lets an index beyond the list count as not loaded. Example:
                        // mainPriority 2 with loadedAds[0].isLoaded true ends loading now.
                        adsManager.loadedAds
                            .getOrNull(it)
                            ?.isLoaded == true
                    }
            if (hasHigherLoaded) {
                adsManager.setCollapseAdsLoading(false)
                callback?.let(AdCompletionNotifier::notifyLoaded)
            }
        }
        // Sent whether or not this call ended the load, with time measured from startTime.
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                    "time" to IkmSdkUtils.getElapsedTime(
                        startTime
                    )
                    .toString(),
                    "priority" to floorDetail.priority.toString(),
                    "adStatus" to StatusAdsResult.LOADED.value,
                    "adUnitId" to floorDetail.adUnitId(
                        AdsName.AD_MOB.value,
                    ),
                    "adFormat" to AdsType.BANNER_AD.value,
                    "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR1.value,
                    "adName" to AdsName.AD_MOB.value
            ),
        )
    }
}
