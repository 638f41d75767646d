/*
 * Returns open-ads details, reusing the value in interCache when it is non-null and under 50,000
 * ms old. Otherwise it reads from commonFileDao and stores the result together with the current
 * time.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsRepository as AdsCacheRepository

import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlinx.coroutines.CoroutineScope

class OpenAdsCacheFetcher(
    private val cacheSource: AdsCacheRepository
) : suspend (CoroutineScope) -> OpenAdsDetails? {
    override suspend fun invoke(scope: CoroutineScope): OpenAdsDetails? {
        val now = System.currentTimeMillis()
        val last = cacheSource.interCache.first
        
        // With last = 10,000 and now = 55,000 the age is 45,000 < 50,000, so the cache is used; a
        // stored null always forces a reload.
        val result = if ((now - last < 50000) && cacheSource.interCache.second != null) {
            AdLog.logDebugIfEnabled("cache_cache getOpenAdsDto:use cache")
            cacheSource.interCache.second
        } else {
            val newVal = Pair(now, cacheSource.commonFileDao.getOpenAdsDetails())
            cacheSource.interCache = newVal
            cacheSource.interCache.second
        }
        return result
    }
}
