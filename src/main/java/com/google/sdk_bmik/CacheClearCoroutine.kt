package com.google.sdk_bmik


class CacheClearCoroutine(
    val cache: AdsCache,
) {
    suspend operator fun invoke() {
        // Only touches the cache; any failure is ignored
        runCatching {
            cache
        }
    }
}
