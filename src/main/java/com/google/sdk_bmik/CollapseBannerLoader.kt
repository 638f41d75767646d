/*
 * Chooses how a collapsible banner loads once the floor configuration arrives. It first turns
 * detail.collapseSize into an inline AdSize. Unless the floor list names AdMob, it uses
 * loader.loadCollapseAd. For an AdMob list, it drops floors whose priority another ad already
 * holds and passes the rest to the parallel or sequential fetch, depending on loadMode. NORMAL
 * mode, an unknown mode or an empty remaining list also fall back to loadCollapseAd.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType
import com.google.android.gms.ads.AdSize

/**
 * Loads a collapsible banner either in the normal way or through the configured
 * floor list, in parallel or sequentially.
 */
class CollapseBannerLoader(
    private val detail: AdsDetail,
    private val loader: BannerAdsMob,
    private val context: Context,
    private val listener: AdStateController,
    private val callback: EmptyNativeAdListener?,
) : (BannerFloorAdsDto?) -> Unit {
    override fun invoke(floorList: BannerFloorAdsDto?) {
        val collapseSizeInt = detail.collapseSize?.toIntOrNull() ?: 0
        // A missing or non-numeric size, or any size under 100, becomes 250. For example, "80"
        // gives 250 and "320" gives 320.
        val logicSize =
            if (collapseSizeInt < 100) 250 else collapseSizeInt
        val inlineSize: AdSize = BaseBannerAds.getInlineBannerSize(logicSize, context)
        // A null floorList gives a null name here, so it also takes the plain load path.
        if (floorList?.adsName != AdsName.AD_MOB.value) {
            loader.loadCollapseAd(
                context,
                listener,
                detail,
                callback,
                inlineSize
            )
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomCollapseAds stack normal 1")
            return
        }
        // The top priority is never filtered out. With floors 1, 2 and 3 and other ads holding 2
        // and 3, floor 2 is dropped while floors 1 and 3 stay. A null or empty list leaves nothing
        // to fetch.
        val highestPriority = floorList.bannerClps?.maxOfOrNull { it.priority } ?: 0
        val filteredFloor = ArrayList<AdsFloorDetail>().apply {
            floorList.bannerClps?.forEach { floorDetail ->
                val isInStack = loader.getOtherAds().any {
                    it.priority == floorDetail.priority && it.priority != highestPriority
                }
                if (!isInStack) add(floorDetail)
            }
        }
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomCollapseAds mode=${floorList.loadMode},size=${filteredFloor.size}")
        if (floorList.loadMode != OpenAdsType.NORMAL.value && filteredFloor.isNotEmpty()) {
            if (floorList.loadMode == OpenAdsType.PARALLEL.value) {
                loader.fetchAdsCollapseParallel(
                    context,
                    listener,
                    filteredFloor,
                    callback,
                    inlineSize
                )
            } else if (floorList.loadMode == OpenAdsType.SEQUENTIALLY.value) {
                loader.fetchAdsCollapseSequent(
                    context,
                    listener,
                    filteredFloor,
                    callback,
                    inlineSize
                )
            } else {
                AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomCollapseAds stack normal")
                loader.loadCollapseAd(
                    context,
                    listener,
                    detail,
                    callback,
                    inlineSize
                )
            }
        } else {
            loader.loadCollapseAd(
                context,
                listener,
                detail,
                callback,
                inlineSize
            )
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomCollapseAds stack normal")
        }
    }
}
