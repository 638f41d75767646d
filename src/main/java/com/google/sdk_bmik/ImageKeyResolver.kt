/*
 * Looks up the configured image key in the params, then falls back to the "ikn_image" entry. Any
 * exception returns null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import kotlinx.coroutines.CoroutineScope

/** Picks the image entry from the params, honoring the configured image key. */
internal fun resolveImageKey(scope: CoroutineScope, params: HashMap<String, String>?): String? {
    try {
        var resolved: String? = ""
        if (params != null) {
            // If reading the configured key throws, an empty key is used instead.
            val key = runCatching {
                SDKDataHolder.FFun.getCImKey()
            }.getOrNull() ?: ""
            val candidate = params[key]
            if (candidate != null) resolved = candidate
        }
        // The initial empty string counts as blank, so a missing entry falls through. With null
        // params the result becomes null.
        if (resolved.isNullOrBlank()) {
            resolved = params?.get("ikn_image")
        }
        return resolved
    } catch (e: Throwable) {
    }
    return null
}
