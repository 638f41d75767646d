package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as AppLogger
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

/** Handles the AdMob default (backup) native ad: holds the newest ad and adds it to the pool. */
class BackUpNativeAdLoadCallback(
    private val adRef: Ref.ObjectRef<Any?>,
    private val adHolder: Ref.ObjectRef<Any?>,
    private val backUpDto: BackUpAdsDto,
    private val callback: AdLoadListener?,
    private val loadedCallback: AdmobNativeAds
) : (NativeAd) -> Unit {
    override fun invoke(it: NativeAd) {
        // The previous native ad is destroyed before replacement, so only the newest is held.
        (adRef.element as NativeAd?)?.destroy()
        AppLogger.logDebugIfEnabled("BaseNativeAds loadDefaultAd Native Ads mod forNativeAd")
        adRef.element = it
        val item = BaseLoadedAdsDto(backUpDto.adUnitId(AdsName.AD_MOB.value), false, it)
        item.isLoaded = true
        adHolder.element = item
        runCatching {
            if (!loadedCallback.loadedItems.contains(item)) {
                loadedCallback.addItem(item)
            }
        }
        callback?.onAdLoaded(false)
    }
}
