/*
 * Runs after a mediation banner loads. It wraps the view in a BaseLoadedAdsDto, marks it
 * "mediation", and publishes it through dtoRef so any holder of the same Ref sees it. It also
 * appends the item to the loader's loadedAds and logs an AD_LOG_TRACK event with the load time
 * measured from startTime.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as AdEventTracker
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref

class MediationLoadedAction(
    private val loader: BannerAdsLoader,
    private val detail: SdkMediationDetail?,
    private val adView: AdManagerAdView,
    private val startTime: Long,
    private val dtoRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : () -> Unit {
    private val listener: AdLoadListener? = null

    override fun invoke() {
        // A null detail gives an empty unit id, which is trimmed before being stored.
        val dto =
            detail?.adUnitId(
                AdsName.AD_MANAGER.value,
            ).orEmpty()
        // A null detail gives priority 0.
        val adItem =
            BaseLoadedAdsDto(
                dto.trim(),
                true,
                adView,
                detail?.priority ?: 0,
            )

        val dtoObject = dtoRef

        // priority 99 marks a high-priority unit
        if (detail?.priority == 99) {
            adItem.adsTarget = "high"
        }
        adItem.adsName = "mediation"
        dtoObject.element = adItem

        loader.loadedAds.add(adItem)
        listener?.onAdLoaded(false)
        // The logged unit id is read again from detail and is not trimmed, unlike the stored one.
        val displayDetail = detail?.adUnitId(AdsName.AD_MANAGER.value).orEmpty()
        // Priority is logged as "0" whatever the detail's priority is, and the script name is
        // always BANNER_ADMANAGER_MEDIATION.
        AdEventTracker.trackEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to displayDetail,
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_MEDIATION.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
    }
}
