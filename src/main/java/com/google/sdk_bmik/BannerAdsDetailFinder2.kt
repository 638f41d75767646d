/*
 * Returns the first detail in the banner config that is a native or native-banner ad, is enabled,
 * and belongs to the given network; it returns null if the config is null, its list is null or
 * nothing matches.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto

class BannerAdsDetailFinder2(private val bannerDto: BannerAdsDto?, private val adsName: AdsName) {
    internal fun find(): AdsDetail? {
        val adsDetails = bannerDto?.adsDetails ?: return null
        for (item in adsDetails) {
            if ((item.adsType == AdsType.NATIVE_AD.value || item.adsType == AdsType.NATIVE_BANNER_AD.value) &&
                item.enableAds &&
                adsName.value == item.adsNetwork
            ) {
                return item
            }
        }
        return null
    }
}
