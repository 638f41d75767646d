/*
 * Handles a loaded AdMob native ad by replacing the ad in the shared holder and recording it in
 * the loader's loadedItems as a mediation entry.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdmobLoadCallback2(
    private val nativeAdHolder: Ref.ObjectRef<NativeAd?>,
    private val loader: AdmobNativeAds,
    private val mediationDetail: SdkMediationDetail?
) : (NativeAd) -> Unit {

    // No listener is attached to this callback
    private val listener: AdLoadListener? = null

    override fun invoke(result: NativeAd) {
        val nativeAd = result
        // The ad already in the holder is destroyed before the new one takes its place, so the
        // holder keeps at most one live ad.
        nativeAdHolder.element?.destroy()
        AdLog.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds for native")
        nativeAdHolder.element = nativeAd
        // The entry gets the trimmed AdMob unit id or an empty string, and the priority or 0;
        // priority 99 gives adsTarget "high", while priority 5 leaves the default.
        loader.loadedItems.add(
            BaseLoadedAdsDto(
                mediationDetail?.adUnitId(AdsName.AD_MOB.value)?.trim() ?: "",
                true,
                nativeAd,
                mediationDetail?.priority ?: 0
            ).also { dto ->
                if (mediationDetail?.priority == 99) {
                    dto.adsTarget = "high"
                }
                dto.adsName = "mediation"
            }
        )
        listener?.onAdLoaded(false)
    }
}
