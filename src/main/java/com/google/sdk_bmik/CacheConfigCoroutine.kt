/*
 * Copies the remote cache_config string into RemoteConfigStore and records when the copy was made,
 * but only when all three keys and the config string are non-blank.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsPrefs2 as AdsManager
import kotlin.jvm.internal.Ref

suspend fun cacheConfigCoroutine(
    adsController: AdsController,
    ptKey: Ref.ObjectRef<String>,
    adsKey: Ref.ObjectRef<String>,
    userKey: Ref.ObjectRef<String>
): Result<Unit> {
    return kotlin.runCatching {
        // A missing remote config becomes an empty string, which the blank check below turns into
        // a skip.
        val strFileEncrypt = adsController.mRemoteConfig?.getString("cache_config") ?: ""
        if (ptKey.element.isBlank() || adsKey.element.isBlank() || userKey.element.isBlank() || strFileEncrypt.isBlank()) {
            // A skip still returns a successful Result. Only an exception inside the block
            // produces a failure.
            return@runCatching
        } else {
            if (RemoteConfigStore.instance == null) {
                RemoteConfigStore.instance = RemoteConfigStore()
            }
            RemoteConfigStore.putString("CACHE_ADS_DTO", strFileEncrypt)
            // The cache time is stored in whole seconds, not milliseconds.
            AdsManager.setCacheAdsTime(System.currentTimeMillis() / 1000)
        }
    }
}
