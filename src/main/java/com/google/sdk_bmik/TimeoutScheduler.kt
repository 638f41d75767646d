/*
 * Restarts a timeout: removing the runnable before posting it again leaves only one run pending,
 * delayed from the latest call.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class TimeoutScheduler(
    private val container: ViewGroup?,
    private val timeoutTask: Ref.ObjectRef<Runnable?>,
    private val delayMillis: Long
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(timeoutTask.element)
        container?.postDelayed(timeoutTask.element, delayMillis)
    }
}
