/*
 * Handles a successful Ad Manager banner load. When invoked, it builds a loaded-ad record around
 * the banner view and stores it in the shared result holder and the loader's loaded-ad list. It
 * then tells the listener and logs a tracking event. The caller keeps the same result holder, so
 * it can read the record once invoke has run.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as TrackingHelper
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

internal class AdManagerBannerLoadAction(
    private val adCache: BannerAdsLoader,
    private val adsDetail: AdsDetail,
    private val adView: AdManagerAdView,
    callback: AdsListenerAdapter?,
    private val startTime: Long,
    private val resultHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>>
) : Function0<Unit> {

    private val listener = callback

    override fun invoke() {
        val name = AdsName.AD_MANAGER
        val unitId = AdUnitIdResolver.resolve(name, adsDetail)
        val dto = BaseLoadedAdsDto(unitId, true, adView, 0)
        // This is set before onAdLoaded fires, so a listener that reads the holder already sees
        // this record.
        resultHolder.element = dto
        adCache.loadedAds.add(dto)
        listener?.onAdLoaded(autoClick = false)
        // The elapsed time is measured from startTime. The logged ad unit ID is read again from
        // adsDetail by name; the resolved unitId is not reused.
        TrackingHelper.trackCustomizedEvent(
            context = MyApp.getAppContext(),
            event = TrackingEventName.AD_LOG_TRACK.value,
            params = *arrayOf(
                Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
                Pair("priority", adsDetail.priority.toString()),
                Pair("adStatus", StatusAdsResult.LOADED.value),
                Pair("adUnitId", adsDetail.adUnitId(name.value)),
                Pair("adFormat", AdsType.BANNER_AD.value),
                Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_DEFAULT.value),
                Pair("adName", name.value)
            )
        )
    }
}
