/*
 * Tallies finished floor loads for one banner holder and decides when to report to the listener.
 * Every callback of one load round shares counter, so each invoke adds one.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class AdsFloorLoadCheck(
    val counter: Ref.IntRef,
    val targetCount: Int,
    val adHolder: BannerAdsMob,
    val listener: AdsLoadListener?,
    val detail: AdsFloorDetail
) : () -> Unit {
    override fun invoke() {
        counter.element += 1
        // For example, with targetCount 3 the third call clears loading and reports loaded if any
        // entry is loaded, or failed if none is.
        if (counter.element == targetCount) {
            adHolder.setAdsLoading(false)
            val loaded = adHolder.loadedAds.firstOrNull { it.isLoaded() }
            if (loaded != null) listener?.onAdLoaded(false) else listener?.onAdFailedToLoad(false)
        } else {
            var shouldTriggerLoaded = false
            // This is -1 when this floor's ad unit is absent, which leaves the loop below with
            // nothing to check.
            val locatedItem = adHolder.loadedAds.indexOfFirst {
                it.adId == detail.adUnitId(
                    AdsName.AD_MOB.value
                )
            }
            // Report loaded as soon as any ad placed before this floor's ad is ready
            for (i in 0 until locatedItem) {
                val currentItem = adHolder.loadedAds.getOrNull(i)
                if (currentItem?.isLoaded() == true) {
                    shouldTriggerLoaded = true
                }
            }
            if (shouldTriggerLoaded) {
                adHolder.setAdsLoading(false)
                listener?.onAdLoaded(false)
            }
        }
    }
}

/**
 * Lets the isLoaded property serve as a predicate.
 */
private fun BaseLoadedAdsDto<*>.isLoaded() = isLoaded
