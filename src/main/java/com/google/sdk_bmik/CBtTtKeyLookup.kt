/*
 * Reads the map value stored under the key from SDKDataHolder.FFun.getCBtTtKey(). A null map, any
 * thrown error or a non-string value gives null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder

class CBtTtKeyLookup(private val map: HashMap<String?, Any?>?) {
    suspend fun lookup(): Any? {
        if (map == null) return null
        return try {
            val key = try {
                SDKDataHolder.FFun.getCBtTtKey()
            } catch (e: Throwable) {
                null
            }
            map[key ?: ""] as String?
        } catch (e: Throwable) {
            null
        }
    }
}
