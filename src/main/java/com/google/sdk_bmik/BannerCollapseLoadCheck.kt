package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlin.jvm.internal.Ref

/**
 * Failure side of a parallel collapsible-banner load: counts the finished floor. The floor that
 * reaches targetCount ends the collapse loading and reports loaded if any ad is ready, else failed;
 * before that, a ready ad placed ahead of this floor's ad ends it early as loaded.
 */
class BannerCollapseLoadCheck(
    val counter: Ref.IntRef,
    val targetCount: Int,
    val adHolder: BannerAdsMob,
    val listener: AdsLoadListener?,
    val detail: AdsFloorDetail
) : () -> Unit {

    override fun invoke() {
        counter.element += 1
        if (counter.element == targetCount) {
            adHolder.setCollapseAdsLoading(false)
            if (adHolder.loadedAds.any { it.isLoaded }) listener?.onAdLoaded(false) else listener?.onAdFailedToLoad(false)
            return
        }
        val index = adHolder.loadedAds.indexOfFirst { it.adId == detail.adUnitId(AdsName.AD_MOB.value) }
        if ((0 until index).any { adHolder.loadedAds.getOrNull(it)?.isLoaded == true }) {
            adHolder.setCollapseAdsLoading(false)
            listener?.onAdLoaded(false)
        }
    }
}
