/*
 * Handles a newly loaded AdMob NativeAd. It swaps the ad into the shared holder, adds a loaded
 * cache entry under the AD_MANAGER unit ID to the host's loadedItems, and then reports success.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NativeGamAds as AdsLoadingDialog
import com.google.sdk_bmik.AdLog as AppLogger
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

internal class NativeAdLoadedHandler(
    private val adRef: Ref.ObjectRef<NativeAd>,
    private val backUpDto: BackUpAdsDto,
    private val listener: AdLoadListener?,
    private val adsHost: AdsLoadingDialog
) : (NativeAd) -> Unit {
    override fun invoke(unifiedNativeAd: NativeAd) {
        // The ad held before is destroyed before it is replaced, so only the newest ad stays live
        // in adRef.
        adRef.element?.destroy()
        AppLogger.logDebugIfEnabled(
            "BaseNativeAds loadDefaultAd Native Ads mod forNativeAd"
        )
        adRef.element = unifiedNativeAd
        val cacheId = backUpDto.adUnitId(AdsName.AD_MANAGER.value)
        val cacheItem = BaseLoadedAdsDto(
            cacheId,
            isLoaded = false,
            loadedAd = unifiedNativeAd
        )
        // The entry is marked loaded before it goes into the cache list.
        cacheItem.isLoaded = true
        runCatching {
            // An entry equal to one already listed is not added twice. runCatching swallows any
            // error from the list.
            if (!adsHost.loadedItems.contains(cacheItem)) {
                adsHost.loadedItems.add(cacheItem)
            }
        }
        // Success is reported as non-mediation, even if adding to the cache failed.
        listener?.onAdLoaded(false)
    }
}
