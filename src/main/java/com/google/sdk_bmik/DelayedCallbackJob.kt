/*
 * Waits 30 seconds, runs the held callback once and then clears it, swallowing errors and
 * cancellation.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

suspend fun delayedCallbackJob(callbackHolder: Ref.ObjectRef<(() -> Unit)?>) {
        runCatching {
            kotlinx.coroutines.delay(30_000)
            callbackHolder.element?.invoke()
            callbackHolder.element = null
        }
    }
