/*
 * Parses the "parameter" server string of a mediation configuration as a JSON string map and
 * returns its trimmed app_key; a missing key, malformed JSON or any exception yields null.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private suspend fun parseAppKey(configuration: MediationAdConfiguration): String? =
    runCatching {
        val arrayMapKey = object : TypeToken<Map<String, String>>() {}.type
        val serverInputParams = Gson().fromJson<Map<String, String>>(
            configuration.serverParameters.getString("parameter"),
            arrayMapKey
        )
        serverInputParams["app_key"]?.trim()
    }.getOrNull()
