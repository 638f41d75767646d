/*
 * Handles one native ad loaded during a parallel multi-floor fetch. Each loaded ad is added to the
 * manager with its floor priority, and a shared counter tracks how many floors have returned.
 * Loading is marked finished and the listener notified once all expectedCount floors have loaded.
 * This also happens sooner when an item ahead of this floor in manager.items has already loaded.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as AdsLogger

class NativeGamLoadCallback2(
    private val expectedCount: Int,
    private val callback: AdsLoadListener?,
    private val manager: NativeGamAds,
    private val floorDetail: AdsFloorDetail,
    private val counter: Ref.IntRef,
) : Function1<NativeAd, kotlin.Unit> {

    override fun invoke(nativeAds: NativeAd) {
        onNativeAdLoaded(nativeAds)
    }

    fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        manager.addItem(
            BaseLoadedAdsDto(
                AdUnitIdResolver.resolve(AdsName.AD_MANAGER, floorDetail),
                true,
                unifiedNativeAd,
                floorDetail.priority,
            )
        )

        AdsLogger.logValue(
            "BaseNativeAds NativeGam fetAdsParallel onAdLoaded add ads priority=",
            floorDetail.priority
        )

        AdsLogger.logValue(
            "BaseNativeAds NativeGam fetAdsParallel onAdLoaded priority=",
            floorDetail.priority
        )

        // counter is shared by every floor of one fetch, so with expectedCount 3 the third load
        // takes this branch.
        counter.element++
        if (counter.element == expectedCount) {
            manager.setLoadingAds(false)
            callback?.let { AdsListenerNotifier.notifyLoaded(it) }
        } else {
            // Kiểm tra xem có item nào đứng trước item vừa load đã load xong không
            val priorityIndex = manager.items.indexOfFirst {
                it.adId == floorDetail.adUnitId(
                    AdsName.AD_MANAGER.value
                )
            }

            val hasLowerPriorityLoaded = (0 until priorityIndex).any { index ->
                manager.items.getOrNull(index)?.isLoaded == true
            }

            // For example, this floor at index 2 with item 0 already loaded stops loading and
            // tells the listener now.
            if (hasLowerPriorityLoaded) {
                manager.setLoadingAds(false)
                callback?.let { AdsListenerNotifier.notifyLoaded(it) }
            }
        }
    }

}
