/*
 * Reads mediation settings through the repository. A cached non-null pair is served while it is
 * under 300,000 ms old: cached at 1,000,000 and read at 1,200,000, the cache is used. Otherwise
 * the DAO is queried.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsRepository as AdsCacheRepository

import com.meltato.android.sdk.model.dto.SdkMediationDto

/**
 * Returns the mediation settings, reusing the cached value for up to five minutes.
 */
class MediationDtoCoroutine(
    private val repository: AdsCacheRepository,
) {
    suspend operator fun invoke(): SdkMediationDto? {
        val currentTime = System.currentTimeMillis()
        val (lastCachedTime, cachedMediation) = repository.mediationCache
        if (currentTime - lastCachedTime < 300_000L && cachedMediation != null) {
            AdLog.logDebugIfEnabled("cache_cache getMediationDto:use cache")
            return repository.mediationCache.second
        }
        // A null DAO result leaves the previous pair untouched, so the older cached value, or
        // null, is returned.
        if (repository.dao.getSdkMediation() != null) {
            repository.mediationCache = Pair(currentTime, repository.dao.getSdkMediation())
        }
        return repository.mediationCache.second
    }
}
