/*
 * Caches full ads for 300,000 ms in the repository's bannerCache pair, stamping each reload time
 * and copying the loaded value into fullAdsDto; a null load is stored but queried again on the
 * next call.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger2
import com.meltato.android.sdk.model.dto.FullAdsDto

// Reuses the cached FullAdsDto for five minutes, otherwise reloads it from the DAO.
internal fun getCachedFullAds(cache: AdsRepository): FullAdsDto? {
    val currentTime = System.currentTimeMillis()
    return if ((currentTime - cache.bannerCache.first < 5 * 60 * 1000) &&
        cache.bannerCache.second != null) {
        Logger2.logDebugIfEnabled("cache_cache getAllOpenDefault:use cache")
        cache.bannerCache.second
    } else {
        cache.bannerCache = Pair(currentTime, cache.commonFileDao.getAll())
        val fullAds = cache.bannerCache.second
        cache.fullAdsDto = fullAds
        fullAds
    }
}
