package com.google.sdk_bmik

import kotlinx.coroutines.delay
import lifecycle.LifecycleHost

class DelayedLoaderCoroutine(private val delayedTask: LifecycleHost) {
    suspend fun run() {
        // Waits 3000 ms before onDelayed; if the coroutine is cancelled during the delay,
        // onDelayed is never called.
        delay(3000L)
        delayedTask.onDelayed()
    }
}
