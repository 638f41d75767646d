/*
 * Handles each loaded AdMob native ad. The ad it replaces in adRef is destroyed. The new ad is
 * wrapped in a BaseLoadedAdsDto kept in holderRef, that holder is added to the cache when it is
 * absent, and then the listener is told.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger2
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps the latest AdMob native ad, destroying the previous one,
 * and adds its loaded holder to the ads list.
 */
class NativeAdSlotCallback(
    private val adRef: kotlin.jvm.internal.Ref.ObjectRef<NativeAd?>,
    private val holderRef: kotlin.jvm.internal.Ref.ObjectRef<BaseLoadedAdsDto<out Any>?>,
    private val detail: AdsDetail,
    private val listener: AdLoadListener?,
    private val adsList: NativeAdsCache,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val unifiedNativeAd = value as NativeAd

        // Destroying before overwriting leaves only one live ad in adRef. On the first call there
        // is nothing to destroy.
        val oldNativeAd = adRef.element
        oldNativeAd?.destroy()
        Logger2.log("Native Ads mod forNativeAd")
        adRef.element = unifiedNativeAd
        // The holder is built unloaded, with detail's ad unit id for AdMob, and is marked loaded
        // on the next line.
        holderRef.element = BaseLoadedAdsDto(
            detail.adUnitId(AdsName.AD_MOB.getValue()), false, unifiedNativeAd
        )
        holderRef.element?.setLoaded(true)
        try {
            // The contains check stops the same holder being added twice. A throw while checking
            // or adding is caught, and the listener is still called.
            if (!adsList.loadedAds.contains(holderRef.element)) {
                adsList.addAd(holderRef.element!!)
            }
        } catch (throwable: Throwable) {
            kotlin.jvm.internal.m_2.y(throwable)
        }
        // false is passed on every load.
        listener?.onAdLoaded(false)
        return Unit
    }
}
