/*
 * Parses a JSON string into a map with String keys using Gson. Any exception during parsing gives
 * an empty map instead.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.mediation.`IKCustomParamParser$parseParam$2$1$mapType$1`
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.jsonMapParser(jsonString: String): Map<String, Any> {
    return runCatching {
        // The type property of this object supplies the generic map type that Gson needs.
        val mapType = `IKCustomParamParser$parseParam$2$1$mapType$1`().type
        val result: Map<String, Any> = Gson().fromJson(jsonString, mapType)
        result
    }.getOrElse { emptyMap() }
}
