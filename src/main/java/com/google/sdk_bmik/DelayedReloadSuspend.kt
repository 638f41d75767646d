/*
 * Waits 30 s, then runs the held action once and clears it. If the delay is cancelled, the action
 * is skipped.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun delayedReload(
    runnerRef: Ref.ObjectRef<(() -> Unit)?>
) = runCatching {
    delay(30000L)
}.getOrNull()?.also {
    runCatching {
        runnerRef.element?.invoke()
        runnerRef.element = null
    }
}
