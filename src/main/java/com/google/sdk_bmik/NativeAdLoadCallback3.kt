/*
 * Handles a newly delivered native ad for an ad manager unit. It destroys the ad that the shared
 * holder kept before and stores the new one there. It then wraps the ad in a BaseLoadedAdsDto
 * marked as loaded and adds that to the manager's loadedItems unless an equal entry is already
 * there. Finally it reports success to the optional listener.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadCallback3(
    private val holder: Ref.ObjectRef<NativeAd>,
    private val detail: AdsDetail,
    private val callback: AdsLoadListener?,
    private val manager: NativeGamAds,
) : Function1<NativeAd, kotlin.Unit> {

    override fun invoke(unifiedNativeAd: NativeAd) {
        val currentAds = unifiedNativeAd

        // The replaced ad is destroyed before the holder drops its reference to it.
        holder.element?.let {
            (it as NativeAd).destroy()
        }

        AdLog.logDebugIfEnabled("Native Ads mod forNativeAd")

        holder.element = currentAds

        val baseLoadedAdsDto = BaseLoadedAdsDto(
            detail.adUnitId(AdsName.AD_MANAGER.value),
            false,
             currentAds
        )
        baseLoadedAdsDto.isLoaded = true

        // The contains check relies on BaseLoadedAdsDto equality. A throw while adding is
        // swallowed, and the listener is still notified.
        runCatching {
            if (!manager.loadedItems.contains(baseLoadedAdsDto)) {
                manager.loadedItems.add(baseLoadedAdsDto)
            }
        }

        callback?.onAdLoaded(false)
    }
}
