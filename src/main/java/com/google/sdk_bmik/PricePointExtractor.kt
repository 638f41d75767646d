/*
 * Reads the extras' "parameter" string as a JSON object of strings and returns its trimmed
 * price_point value. A null string makes fromJson return null, and the map lookup then throws, so
 * missing extras, a missing key or bad JSON all end in null.
 */
package com.google.sdk_bmik

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PricePointExtractor(private val extras: Bundle?) {
    suspend operator fun invoke(): String? {
        try {
            val gson = Gson()
            val type = object : TypeToken<Map<String, String>>() {}.type

            val params = gson.fromJson<MutableMap<String, String?>>(
                extras?.getString("parameter"), type
            )
            return (params["price_point"])?.trim()
        } catch (t: Throwable) {
            // missing or malformed parameters yield no price point
        }
        return null
    }
}
