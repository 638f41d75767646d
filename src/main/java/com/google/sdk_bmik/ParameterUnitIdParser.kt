/*
 * Reads the parameter string from a Bundle as a JSON map of strings and returns its trimmed
 * unit_id, or null when the key is absent or parsing throws.
 */
package com.google.sdk_bmik

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ParameterUnitIdParser(private val args: Bundle) {
    fun invoke(): String? {
        runCatching {
            val gson = Gson()
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            val param = gson.fromJson<HashMap<String, String>>(
                args.getString("parameter"),
                type
            )
            val unitId = param["unit_id"]?.trim()
            return unitId
        }

        return null
    }
}
