/*
 * Handles a successfully loaded Ad Manager native ad. invoke delegates to onNativeAdLoaded, which
 * stores the ad in the NativeGamAds cache and logs its priority. The unit id and priority come
 * from the floor detail. It then notifies the AdLoadListener through AdsListenerNotifier.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Lambda
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger

class NativeAdLoadedHandler2(
    adsCache: NativeGamAds,
    floorDetail: AdsFloorDetail,
    callback: AdLoadListener
) : Lambda<Unit>(1), (NativeAd) -> Unit {
    @JvmField
    val adsCache: NativeGamAds = adsCache
    @JvmField
    val floorDetail: AdsFloorDetail = floorDetail
    @JvmField
    val callback: AdLoadListener = callback

    fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        AdLog.logDebugIfEnabled("BaseNativeAds NativeGam : " + StatusAdsResult.LOADED)
        // The ad is added to the cache before the listener is notified. The flag passed to the
        // entry is always true, and the priority is taken straight from floorDetail.
        adsCache.addItem(BaseLoadedAdsDto(AdUnitIdResolver.resolve(AdsName.AD_MANAGER, floorDetail), true, unifiedNativeAd, floorDetail.priority))
        AdsLogger.logNumber("BaseNativeAds NativeGam loadAdsNext onAdLoaded add ads priority=", floorDetail.priority)
        AdsLogger.logNumber("BaseNativeAds NativeGam loadAdsNext onAdLoaded priority=", floorDetail.priority)
        AdsListenerNotifier.notifyLoaded(callback)
    }

    override fun invoke(unifiedNativeAd: NativeAd) {
        onNativeAdLoaded(unifiedNativeAd)
    }
}
