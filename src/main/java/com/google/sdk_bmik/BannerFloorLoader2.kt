/*
 * Chooses how a banner is loaded from the floor config it receives as its function argument.
 * Configs not named for the ad manager, normal mode, and floor lists that filter down to nothing
 * all go to the plain loadAds path on bannerLoader. Parallel and sequential modes hand the
 * filtered floors to the matching loader method. Any other mode falls back to loadAds. The
 * constructor values are passed unchanged into each loader call.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class BannerFloorLoader2(
    private val bannerLoader: BannerAdsLoader,
    private val context: android.content.Context,
    private val adUnitKey: String,
    private val adsListener: AdStateController?,
    private val sequenceKey: String?,
    private val adsDetail: com.meltato.android.sdk.model.dto.AdsDetail?,
    private val failCallback: AdsLoadListener?
) : (BannerFloorAdsDto?) -> Unit {

    override fun invoke(floorDto: BannerFloorAdsDto?) {
        loadBannerFloor(floorDto)
    }

    fun loadBannerFloor(dto: BannerFloorAdsDto?) {
        // A null config also lands here, since its name is then null and never equals the ad
        // manager value.
        if (dto?.adsName != AdsName.AD_MANAGER.value) {
            bannerLoader.loadAds(
                context,
                adsListener,
                failCallback,
                adsDetail,
                adUnitKey,
                sequenceKey
            )
            AdLog.logDebugIfEnabled("BaseBannerAds BannerGam loadCustomModeAds stack normal 1")
            return
        }

        val banners = dto?.banners
        // Floors without a priority are ignored here, and with no priorities at all the highest is
        // 0.
        val highestPriority = banners?.mapNotNull { it.priority }?.maxOrNull() ?: 0

        // Skip floors whose priority is already loaded, except the highest one.
        val filteredBanners = arrayListOf<AdsFloorDetail>()
        banners?.forEach { floorDetail ->
            val match = bannerLoader.getLoadedAds().find {
                // Example: floors 1, 2 and 3, with loaded ads of priority 1 and 3, keep floors 2
                // and 3, because 3 is the highest.
                it.priority == floorDetail.priority && it.priority != highestPriority
            }
            if (match == null) {
                filteredBanners.add(floorDetail)
            }
        }

        AdLog.logDebugIfEnabled(
            "BaseBannerAds BannerGam loadCustomModeAds mode=${dto?.loadMode},size=${filteredBanners.size}"
        )

        if (dto?.loadMode == OpenAdsType.NORMAL.value || filteredBanners.isEmpty()) {
            bannerLoader.loadAds(
                context,
                adsListener,
                failCallback,
                adsDetail,
                adUnitKey,
                sequenceKey
            )
            AdLog.logDebugIfEnabled("BaseBannerAds BannerGam loadCustomModeAds stack normal")
            return
        }

        if (dto?.loadMode == OpenAdsType.PARALLEL.value) {
            // Parallel loading gets only the filtered floors, with no sequence key and no ads
            // detail.
            bannerLoader.loadParallelAds(
                context,
                adUnitKey,
                adsListener,
                filteredBanners,
                failCallback
            )
        } else if (dto?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
            bannerLoader.loadSequentiallyAds(
                context,
                adUnitKey,
                adsListener,
                filteredBanners,
                sequenceKey,
                failCallback
            )
        } else {
            // Any other mode, including a null mode, falls back to a plain load.
            AdLog.logDebugIfEnabled("BaseBannerAds BannerGam loadCustomModeAds stack normal")
            bannerLoader.loadAds(
                context,
                adsListener,
                failCallback,
                adsDetail,
                adUnitKey,
                sequenceKey
            )
        }
    }
}
