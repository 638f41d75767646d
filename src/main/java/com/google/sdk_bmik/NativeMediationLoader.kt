/*
 * Stores a freshly loaded ad-manager native ad. It destroys any ad already in the shared holder
 * and keeps the new one there. It then wraps the new ad in a loaded-ads dto tagged as mediation
 * and appends that to loadHandle's loaded list.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NativeGamAds as AdsLoadingDialog
import callbacks.AdShownCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref.ObjectRef

class NativeMediationLoader(
    private val nativeHolder: ObjectRef<NativeAd>,
    private val loadHandle: AdsLoadingDialog,
    private val mediationDetail: SdkMediationDetail?,
) : AdShownCallback {
    private val listener: AdLoadListener? = null

    override operator fun invoke(ad: Any?) {
        val nativeAd = ad as NativeAd

        nativeHolder.element?.destroy()
        AdLog.logDebugIfEnabled("BaseNativeAds NativeGam : loadMediationAds for native")
        nativeHolder.element = nativeAd
        // A missing detail yields an empty id and priority 0, and surrounding whitespace is
        // trimmed from the id.
        val adIdGam = mediationDetail?.adUnitId(AdsName.AD_MANAGER.value) ?: ""
        val adUnitId = adIdGam.trim()
        val priority = mediationDetail?.priority ?: 0
        val baseAdsDto = BaseLoadedAdsDto(adUnitId, true, nativeAd, priority)
        // Only a priority of exactly 99 marks the entry as a high target; 98, for example, leaves
        // adsTarget unchanged.
        if (mediationDetail?.priority == 99) {
            baseAdsDto.adsTarget = "high"
        }
        baseAdsDto.adsName = "mediation"

        loadHandle.loadedItems.add(baseAdsDto)
        listener?.onAdLoaded(false)
    }
}
