/*
 * Suspends for 500 ms, then calls onDelayFinished on the host.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.delay
import lifecycle.LifecycleHost

class DelayedTaskCoroutine(private val task: LifecycleHost) {
    suspend fun run() {
        delay(500L)
        task.onDelayFinished()
    }
}
