/*
 * Loads the full ads from the DAO, caches them with a timestamp, and exposes the same list as
 * fullAds.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

suspend fun loadFullAdsCoroutine(
    adsRepository: AdsRepository
) {
    adsRepository.bannerCache =
        Pair(System.currentTimeMillis(), (adsRepository.commonFileDao as CommonFileDaoImpl).getFullAds())
    adsRepository.fullAds = adsRepository.bannerCache.second
}
