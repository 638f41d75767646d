/*
 * Deserializes the adapter's custom "value" parameter into a list of (AdFormatId, String) pairs
 * through SDKDataHolder.getObject and returns it ordered by ApplovinPriorityComparator.
 */
package com.google.sdk_bmik

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.meltato.android.sdk.core.SDKDataHolder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
suspend fun ParseCustomListCoroutine(scope: CoroutineScope, parameters: MaxAdapterResponseParameters): List<Pair<AdFormatId, String>> {
    // Any exception during lookup, parsing or sorting, and a null parse result, both yield an
    // empty ArrayList, so callers never receive null. Because sortedWith is stable, entries the
    // comparator rates equal keep their parsed order.
    return runCatching {
        (SDKDataHolder.getObject(
            parameters.customParameters.getString("value"),
            object : TypeToken<List<Pair<AdFormatId, String>>>() {}.type
        ) as List<Pair<AdFormatId, String>>?)?.let { list ->
            list.sortedWith(ApplovinPriorityComparator()).toMutableList()
        }
    }.getOrNull() ?: ArrayList()
}
