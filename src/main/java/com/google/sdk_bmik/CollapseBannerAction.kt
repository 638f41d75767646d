/*
 * Looks up the collapse banner entry by its fixed name and hands it to the callback, which
 * receives null when no repository exists.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerAdsDto

class CollapseBannerAction(
    private val callback: (BannerAdsDto?) -> Unit,
    private val adsRepository: AdsManager
) {

    suspend operator fun invoke() {
        val banner = adsRepository.getRepository()?.loadFullAdsByName(
            "collapse_banner_ads_bid"
        ) as BannerAdsDto?

        callback.invoke(banner)
    }

}
