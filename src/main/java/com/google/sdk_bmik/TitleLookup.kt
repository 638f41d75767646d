package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder

/**
 * Reads the value stored under the FFun cTtKey from the inner Map first; if blank,
 * falls back to the "ikn_title" key. Returns null on any failure.
 */
internal fun titleLookup(innerMap: HashMap<String, String>?): String? {
    return try {
        val raw = innerMap?.run {
            get(runCatching { SDKDataHolder.FFun.getCTtKey() }.getOrNull() ?: "")
        } ?: ""
        // A null innerMap or a missing primary value gives blank raw, so the ikn_title fallback is
        // used. A null map then returns null.
        val resolved =
            if (raw.isBlank()) innerMap?.get("ikn_title") else raw
        resolved
    } catch (_: Throwable) {
        null
    }
}
