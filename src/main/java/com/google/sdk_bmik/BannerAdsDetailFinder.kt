/*
 * Finds the first enabled entry in the banner config's adsDetails whose type is native or native
 * banner and whose network equals adsName.value. A null config, a null list or no match gives
 * null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto

class BannerAdsDetailFinder(
    private val bannerDto: BannerAdsDto?,
    private val adsName: AdsName
) {
    suspend fun find(): AdsDetail? {
        val listAdsDetail = bannerDto?.adsDetails
        if (listAdsDetail != null) {
            for (item in listAdsDetail) {
                if (!(item.adsType == AdsType.NATIVE_AD.value || item.adsType == AdsType.NATIVE_BANNER_AD.value)) {
                    continue
                }
                if (item.enableAds && adsName.value == item.adsNetwork) {
                    return item
                }
            }
        }
        return null
    }
}
