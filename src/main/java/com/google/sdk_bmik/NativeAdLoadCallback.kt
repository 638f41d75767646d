package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd

import com.google.sdk_bmik.AdLog as AppLogger
import com.google.sdk_bmik.BaseNativeAds as NativeAdsCache

/**
 * Callback for one AdMob native ad loaded in parallel.
 * Counts the finished loads and completes the listener once all are done,
 * or as soon as an ad placed before this one is already loaded.
 */
class NativeAdLoadCallback(
    private val total: Int,
    private val listener: AdLoadListener?,
    private val floorDetail: AdsFloorDetail,
    private val adsList: NativeAdsCache,
    private val counter: kotlin.jvm.internal.Ref.IntRef,
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Adds the loaded ad with its floor priority, then counts it against total.
     */
    fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        adsList.addAd(
            BaseLoadedAdsDto(
                AdUnitIdResolver.resolve(AdsName.AD_MOB, floorDetail),
                true,
                unifiedNativeAd,
                floorDetail.getPriority()
            )
        )

        AppLogger.log("BaseNativeAds NativeAdmob fetAdsParallel onAdLoaded add ads priority=", floorDetail.getPriority())
        AppLogger.log("BaseNativeAds NativeAdmob fetAdsParallel onAdLoaded priority=", floorDetail.getPriority())

        // The count lives in the shared counter, so parallel callbacks see each other's loads.
        val newCount = counter.element + 1
        counter.element = newCount
        // Before the last load, complete early only if an ad placed before this one in the list is
        // already loaded. If this ad unit is not in the list, indexOfFirst gives -1, the range is
        // empty and nothing completes.
        if (newCount != total) {
            val targetIndex = adsList.getAdsList().indexOfFirst { item ->
                item.getAdId() == floorDetail.adUnitId(AdsName.AD_MOB.getValue())
            }
            val anySuccess = (0 until targetIndex).any { i ->
                val atIndex = adsList.getAdsList().getOrNull(i)
                atIndex?.isLoaded() == true
            }
            if (anySuccess) {
                adsList.setLoading(false)
                listener?.let { AdsListenerNotifier.notifyLoaded(it) }
            }
            return
        }
        // The last load completes whatever loaded earlier.
        adsList.setLoading(false)
        listener?.let { AdsListenerNotifier.notifyLoaded(it) }
    }

    override fun invoke(value: Any?): Unit {
        onNativeAdLoaded(value as NativeAd)
        return Unit
    }
}

// Getter-style reads and writes this callback uses on the cache, the floor and the entries.
private fun NativeAdsCache.addAd(item: BaseLoadedAdsDto<*>) = addItem(item)
private fun NativeAdsCache.getAdsList(): List<BaseLoadedAdsDto<*>> = items
private fun AdsFloorDetail.getPriority() = priority
private fun BaseLoadedAdsDto<*>.getAdId() = adId
private fun BaseLoadedAdsDto<*>.isLoaded() = isLoaded
