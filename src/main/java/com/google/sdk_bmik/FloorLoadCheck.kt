/*
 * Each invoke counts one finished floor load in a shared counter. Once every floor has finished,
 * or an earlier floor in the cache's list has already loaded, it stops the cache's loading state
 * and reports the result to the listener.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlin.jvm.internal.Ref.IntRef

class FloorLoadCheck(
    private val index: IntRef,
    private val length: Int,
    private val adsCache: BannerAdsLoader,
    private val onLoadResult: AdsLoadListener?,
    private val req: AdsFloorDetail
) : Function0<Unit> {

    override fun invoke() {
        index.element += 1
        // The counter equals length only after every floor has reported. For example, with length
        // 3 the third invoke settles the result.
        if (index.element == length) {
            adsCache.setLoading(false)
            if (adsCache.adsList.find { it.isLoaded } != null) {
                onLoadResult?.onAdLoaded(false)
            } else {
                onLoadResult?.onAdFailedToLoad(false)
            }
        } else {
            val listAds = adsCache.adsList
            // identify is -1 when no entry matches this floor's AD_MANAGER unit id, which leaves
            // the range below empty.
            val identify = listAds.indexOfFirst {
                it.adId == req.adUnitId(AdsName.AD_MANAGER.value)
            }
            // any ad ahead of this floor already loaded
            val isLoadedAdsAfterThisAds = (0 until identify).any {
                listAds.getOrNull(it)?.isLoaded == true
            }
            if (isLoadedAdsAfterThisAds) {
                adsCache.setLoading(false)
                onLoadResult?.onAdLoaded(false)
            }
        }
    }
}
