/*
 * Scans entries in list order, so the earliest match wins. A null container or null list yields
 * null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto

/** Returns the first enabled NATIVE/NATIVE_BANNER ad from the container, or null. */
internal fun findFirstNativeAd(bannerAds: BannerAdsDto?): AdsDetail? {
    val adsDetails = bannerAds?.adsDetails ?: return null
    for (item in adsDetails) {
        // An entry matches by comparing its adsType with the enum's value, and it must also have
        // enableAds set.
        if ((item.adsType == AdsType.NATIVE_AD.value ||
                item.adsType == AdsType.NATIVE_BANNER_AD.value) && item.enableAds
        ) {
            return item
        }
    }
    return null
}
