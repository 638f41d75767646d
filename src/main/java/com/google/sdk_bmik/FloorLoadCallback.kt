package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlin.jvm.internal.Ref

class FloorLoadCallback(
    private val total: Int,
    private val callback: AdLoadListener?,
    private val detail: AdsFloorDetail,
    private val owner: AdmobNativeAds,
    private val counter: Ref.IntRef
) : Function0<Unit> {
    override fun invoke() {
        // The counter is shared by all floors. The call that brings it to total is the last, and
        // it reports success if any ad loaded.
        counter.element++
        if (counter.element == total) {
            owner.setLoading(false)
            val defaultLoadedAds = owner.loadedAds.any { it.isLoaded() }
            if (defaultLoadedAds) {
                callback?.onAdLoaded(false)
            } else {
                callback?.onAdFailedToLoad(false)
            }
        } else {
            // Report success early when an ad placed before this floor's ad is already loaded
            val adIndex = owner.loadedAds.indexOfFirst { it.getAdId() == detail.adUnitId(AdsName.AD_MOB.getValue()) }
            // indexOfFirst gives -1 when this floor's ad is absent, so the range is empty and
            // nothing is reported early.
            val hasLoadedBefore = (0 until adIndex).any { owner.loadedAds.getOrNull(it)?.isLoaded() == true }
            if (hasLoadedBefore) {
                owner.setLoading(false)
                callback?.onAdLoaded(false)
            }
        }
    }
}

// The names this callback uses for the loader's list and flag and for an entry's fields.
private val AdmobNativeAds.loadedAds get() = items
private fun AdmobNativeAds.setLoading(loading: Boolean) = setLoadingAds(loading)
private fun BaseLoadedAdsDto<*>.isLoaded() = isLoaded
private fun BaseLoadedAdsDto<*>.getAdId() = adId
