/*
 * Holds one remote config value as text, together with its source code, and converts it to typed
 * values on request.
 */
package com.meltato.android.sdk.model.dto

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

data class SdkRemoteConfigDto(
    var value: String? = "",
    var source: Int = 0,
) {
    constructor(defaultConfig: FirebaseRemoteConfigValue?) : this(
        defaultConfig?.asString(),
        defaultConfig?.source ?: 0
    )

    /**
     * A null argument becomes the text "null", not a null value.
     */
    constructor(defaultConfig: Any? = "", source: Int = 0) : this(
        defaultConfig.toString(),
        source,
    )

    fun getBoolean(): Boolean? {
        return try {
            // Returns true only for "true" in any letter case and false for other text, while a
            // null value gives null.
            value?.toBoolean()
        } catch (e: Exception) {
            null
        }
    }

    fun getDouble(): Double? {
        return try {
            // Unparseable or null text yields 0.0. For example, "1.5" gives 1.5 and "abc" gives
            // 0.0.
            value?.toDoubleOrNull() ?: 0.0
        } catch (e: Exception) {
            null
        }
    }

    fun getLong(): Long? {
        return try {
            value?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            null
        }
    }

    fun getString(): String? {
        return try {
            value
        } catch (e: Exception) {
            null
        }
    }
}
