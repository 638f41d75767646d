/*
 * Handles a finished Ad Manager banner load. It wraps the loaded AdManagerAdView in a
 * BaseLoadedAdsDto and publishes it through the caller's shared Ref holder. It then appends the
 * DTO to the slot bucket's loadedAds and notifies the listener. Last, it logs an ad-track event
 * carrying the time elapsed since startTime. The ad is stored before the listener is called.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdUnitIdResolver as AdsUnitResolver
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref

class AdManagerBannerLoaded(
    private val adCache: AdSlotBucket,
    private val adsDetail: AdsDetail,
    private val adView: AdManagerAdView,
    private val listener: AdLoadListener?,
    private val startTime: Long,
    private val holder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : Function0<Unit> {
    override fun invoke() {
        // The DTO's unit id comes from AdUnitIdResolver, while the logged unit id below comes from
        // adsDetail.adUnitId; these are separate lookups.
        val displayAds = BaseLoadedAdsDto(
            AdsUnitResolver.resolveAdUnitId(AdsName.AD_MANAGER, adsDetail),
            true,
            adView,
            0,
        )
        holder.element = displayAds
        adCache.loadedAds.add(displayAds)
        listener?.onAdLoaded(false)
        val time =
            IkmSdkUtils.getElapsedTime(startTime)
                .toString()
        val adsName = AdsName.AD_MANAGER.value
        val adStatus = StatusAdsResult.LOADED.value
        val priority = 0
        val adUnitId = adsDetail.adUnitId(adsName)
        val adFormat = AdsType.BANNER_AD.value
        val scriptName = AdsScriptName.BANNER_ADMANAGER_NORMAL.value
        // Every event parameter is passed as a string pair, which is why time and priority are
        // converted with toString.
        TrackingLogger.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to time,
            "priority" to priority.toString(),
            "adStatus" to adStatus,
            "adUnitId" to adUnitId,
            "adFormat" to adFormat,
            "scriptName" to scriptName,
            "adName" to adsName,
        )
    }
}
