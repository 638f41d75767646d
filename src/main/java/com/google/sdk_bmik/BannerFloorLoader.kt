/*
 * Picks how a banner is loaded from a floor config and sends the request to the shared
 * BannerAdsMob loader. Each constructor value is passed through unchanged to whichever loader call
 * is chosen. Configs whose network is not AdMob go straight to a single loadBannerAd. AdMob
 * configs first have a fetch list built from their floors, then go to the parallel or sequential
 * fetch. The call falls back to loadBannerAd when the mode is normal or unknown, or when no floor
 * is left to fetch.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class BannerFloorLoader(
    private val loader: BannerAdsMob,
    private val context: Context,
    private val adUnit: String,
    private val adListener: AdStateController,
    private val placement: String,
    private val adsDetail: AdsDetail,
    private val callback: AdsLoadListener?,
) : (BannerFloorAdsDto?) -> Unit {
    override fun invoke(ads: BannerFloorAdsDto?) {
        loadCustomModeAds(ads)
    }

    fun loadCustomModeAds(ads: BannerFloorAdsDto?) {
        if (ads?.adsName != AdsName.AD_MOB.value) {
            loader.loadBannerAd(context, adListener, callback, adsDetail, adUnit, placement)
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomModeAds stack normal 1")
        } else {
            // The highest floor priority in the config, with a missing priority counted as 0 and
            // an empty or null banner list giving 0.
            val maxPriority = ads?.banners?.maxOfOrNull { it.priority ?: 0 } ?: 0
            val listFetch = arrayListOf<AdsFloorDetail>()
            // Example: floors with priorities 1, 2 and 3, and loaded ads with priorities 1 and 3,
            // give maxPriority 3. Floor 1 is skipped, floor 2 is kept, and floor 3 is kept because
            // a match on maxPriority is ignored, so listFetch holds floors 2 and 3.
            ads?.banners?.forEach { item ->
                // Floors already loaded are skipped, except the highest priority one
                val hasFetched = loader.getLoadedAds().any {
                    it.priority == item.priority && it.priority != maxPriority
                }
                if (!hasFetched) {
                    listFetch.add(item)
                }
            }

            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomModeAds mode=${ads?.loadMode},size=${listFetch.size}")
            // An empty fetch list, meaning every lower floor is already loaded and no top floor
            // exists, drops to the single loadBannerAd call in the else branch, just as NORMAL
            // mode does.
            if (ads?.loadMode != OpenAdsType.NORMAL.value && listFetch.isNotEmpty()) {
                if (ads?.loadMode == OpenAdsType.PARALLEL.value) {
                    loader.fetchAdsParallel(context, adUnit, adListener, listFetch, callback)
                } else if (ads?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
                    // Unlike the parallel fetch, the sequential fetch also receives the placement.
                    loader.fetchAdsSequent(
                        context,
                        adUnit,
                        adListener,
                        listFetch,
                        placement,
                        callback
                    )
                } else {
                    AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomModeAds stack normal")
                    loader.loadBannerAd(
                        context,
                        adListener,
                        callback,
                        adsDetail,
                        adUnit,
                        placement
                    )
                }
            } else {
                loader.loadBannerAd(context, adListener, callback, adsDetail, adUnit, placement)
                AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomModeAds stack normal")
            }
        }
    }
}
