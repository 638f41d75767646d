/*
 * Runs once an AdMob banner has loaded. It wraps the AdView in a BaseLoadedAdsDto, publishes that
 * dto through the shared Ref and the manager's loadedAds list, tells the listener, and sends a
 * load-success tracking event.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdUnitIdResolver as AdsUnitResolver
import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.meltato.android.sdk.model.dto.AdsDetail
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

class BannerLoadedCallback(val manager: BannerAdsMob,
                           val adsDetail: AdsDetail,
                           val adView: AdView?,
                           val listener: AdsLoadListener?,
                           val startTime: Long,
                           val resultHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>) : () -> Unit {
    override fun invoke() {
        val name = AdsName.AD_MOB
        // The dto pairs the resolved ad unit id with true, the view and 0. adView may be null
        // here.
        val dto =
            BaseLoadedAdsDto(
                AdsUnitResolver.getAdUnitId(name, adsDetail),
                true,
                adView,
                0
            )
        // Storing the dto in resultHolder lets any other holder of the same Ref read it.
        resultHolder.element = dto
        // Each invocation appends, so invoking twice adds two entries.
        manager.loadedAds.add(dto)
        listener?.onAdLoaded(false)
        // Priority comes from adsDetail and elapsed time from startTime. Unlike the failure
        // report, no message or error code is included.
        val pairs = arrayOf(
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to adsDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adsDetail.adUnitId(name.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_DEFAULT.value,
            "adName" to name.value
        )
        TrackingHelper.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *pairs)
    }
}
