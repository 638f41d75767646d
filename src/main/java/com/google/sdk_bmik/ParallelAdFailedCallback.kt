package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as AdsLogger

/**
 * Failure side of a parallel load: counts the finished floor in the shared counter. When every
 * floor has finished, loading ends and the callback hears loaded if any item is loaded, else failed.
 */
class ParallelAdFailedCallback(
    private val expectedCount: Int,
    private val callback: AdsLoadListener?,
    private val manager: NativeGamAds,
    private val floorDetail: AdsFloorDetail,
    private val counter: Ref.IntRef,
) : () -> Unit {

    override fun invoke() {
        AdsLogger.logValue("BaseNativeAds NativeGam fetAdsParallel onAdFailedToLoad priority=", floorDetail.priority)
        counter.element++
        if (counter.element == expectedCount) {
            manager.setLoadingAds(false)
            callback?.let {
                if (manager.items.any { item -> item.isLoaded }) AdsListenerNotifier.notifyLoaded(it)
                else AdsListenerNotifier.notifyFailed(it)
            }
        }
    }
}
