/*
 * Suspends until the flow emits true, then returns that value.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class ScopedDelayCoroutine(private val flow: Flow<Boolean>) {
    internal suspend fun run(): Boolean {
        return flow.first { it }
    }
}
