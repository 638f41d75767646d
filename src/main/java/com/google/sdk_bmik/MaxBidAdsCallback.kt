package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto

/**
 * Runs a MAX native load once the banner bid ads have been fetched: marks them loaded on the
 * loader, then loads with the arguments it was given. The fetched floors themselves are not used.
 */
class MaxBidAdsCallback(
    private val maxAds: BaseNativeMaxAds,
    private val context: Context,
    private val screen: String,
    private val adsDetail: AdsDetail,
    private val adsListener: AdStateController?,
    private val loadListener: AdLoadListener?
) : (BannerFloorAdsDto?) -> Unit {

    override fun invoke(floor: BannerFloorAdsDto?) {
        maxAds.bidAdsLoaded = true
        maxAds.loadAd(context, screen, adsDetail, adsListener, loadListener)
    }
}
