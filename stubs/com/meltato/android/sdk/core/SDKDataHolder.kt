// Stand-in for the ad SDK's data holder, whose keys and strings come from a native library this tree lacks: plain JSON parsing, no keys, nothing decoded.
package com.meltato.android.sdk.core

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Stand-in. The real holder takes its strings and keys from the native library "nativelib",
 * which this tree lacks, and decodes hidden strings. This one decodes nothing and holds no key:
 * getDefaultString gives null and every FFun key getter gives "", so callers take their
 * empty-key branches. Only the plain JSON parsing of getObject is real.
 */
object SDKDataHolder {

    private val gson = Gson()

    /** Parses json into cls; null for null or blank json. Parse errors are thrown. */
    @JvmStatic
    fun <T> getObject(json: String?, cls: Class<T>): T? =
        if (json.isNullOrBlank()) null else gson.fromJson(json, cls)

    /** Parses json into type; null for null or blank json. Parse errors are thrown. */
    @JvmStatic
    fun getObject(json: String?, type: Type): Any? =
        if (json.isNullOrBlank()) null else gson.fromJson<Any?>(json, type)

    /** Stand-in: nothing is decoded, so there is never a string. */
    @JvmStatic
    fun getDefaultString(encoded: String?): String? = null

    /** Stand-in for the native key getters: no keys, no excluded countries. */
    object FFun {
        fun pxx() {}
        fun getCFlag(): String = ""
        fun getNotificationIdKey(): String = ""
        fun getCampaignIdKey(): String = ""
        fun getMessageIdKey(): String = ""
        fun getCampaignLabelKey(): String = ""
        fun getMessageLabelKey(): String = ""
        fun getCBtTtKey(): String = ""
        fun getCBtClKey(): String = ""
        fun getCBgClKey(): String = ""
        fun getCTClKey(): String = ""
        fun getCTtKey(): String = ""
        fun getCBdKey(): String = ""
        fun getCImKey(): String = ""
        fun getCActCLNKey(): String = ""
        fun isExcludedCountry(country: String?): Boolean = false

        /** "true" or "false" in any case; anything else gives defaultValue. */
        fun parseBoolean(value: String?, defaultValue: Boolean): Boolean =
            value?.lowercase()?.toBooleanStrictOrNull() ?: defaultValue
    }
}
