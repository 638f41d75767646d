/*
 * Handles a loaded AdMob mediation banner. It wraps the AdView in a loaded result, shares that
 * result through resultHolder and appends it to the holder's loadedAds. It then logs a tracking
 * event with the load time.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class MediationBannerLoaded(
    val adHolder: BannerAdsMob,
    val mediationDetail: SdkMediationDetail?,
    val adView: AdView,
    val startTime: Long,
    val resultHolder: Ref.ObjectRef<BaseLoadedAdsDto<AdView>>
) : Function0<Unit> {
    val listener: AdsLoadListener? = null
    override fun invoke() {
        // The ad unit id is trimmed and falls back to empty, the loaded flag is true and priority
        // defaults to 0 when mediationDetail is null.
        val result = BaseLoadedAdsDto(
            (mediationDetail?.adUnitId(
                AdsName.AD_MOB.value
            ) ?: "").trim(), true, adView, mediationDetail?.priority ?: 0
        )
        // Only priority 99 is tagged "high"; any other priority keeps the default target.
        if (mediationDetail?.priority == 99) {
            result.adsTarget = "high"
        }
        result.adsName = "mediation"
        // Setting this lets the caller that owns the ObjectRef read the result after invoke
        // returns.
        resultHolder.element = result

        adHolder.loadedAds.add(result)
        listener?.onAdLoaded(false)

        TrackingLogger.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair(
                "adUnitId", mediationDetail?.adUnitId(
                    AdsName.AD_MOB.value
                ) ?: ""
            ),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_MEDIATION.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }
}
