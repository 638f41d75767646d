/*
 * Suspends to return the most recent non-null Activity in CoreController2.activityList. While
 * AppUtils reports an ads activity showing, it waits 200 ms, checks again and may wait once more,
 * so the longest wait is 400 ms.
 */
package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public final class ActivityLookupCoroutine : suspend (CoroutineScope) -> Activity? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Activity? {
        if (AppUtils.isAdsActivityShowing()) {
            delay(200L)
        }
        if (AppUtils.isAdsActivityShowing()) {
            delay(200L)
        }
        // Any exception, such as a failed cast of the last value to Activity, gives null rather
        // than throwing. An empty map, or one with only null values, also gives null. "Last"
        // follows the map's iteration order.
        return runCatching {
            val mutableMap = CoreController2.activityList
            val linkedHashMap = LinkedHashMap<Any?, Any?>()
            for (entry in mutableMap.entries) {
                if (entry.value != null) {
                    linkedHashMap[entry.key] = entry.value
                }
            }
            linkedHashMap.values.lastOrNull() as Activity?
        }.getOrNull()
    }
}
