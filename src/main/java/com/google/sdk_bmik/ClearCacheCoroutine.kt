/*
 * Clears the ad cache and discards anything clearCache throws.
 */
package com.google.sdk_bmik

import storage.AdsCache

class ClearCacheCoroutine(
    private val cache: AdsCache,
) {
    suspend operator fun invoke() {
        runCatching {
            cache.clearCache()
        }
    }
}
