/*
 * Picks the first enabled banner entry whose network matches adsName; a null receiver, a null list
 * or no match gives null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto

suspend fun BannerAdsDto?.findBannerAdsDetail(
    adsName: AdsName
): AdsDetail? {
    return this?.adsDetails?.find { detail ->
        detail.adsType == AdsType.BANNER_AD.value && detail.enableAds && adsName.value == detail.adsNetwork
    }
}
