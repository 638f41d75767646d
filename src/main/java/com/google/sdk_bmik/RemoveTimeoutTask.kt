/*
 * Cancels the timeout Runnable currently stored in the shared ref on the given container, and does
 * nothing when the container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveTimeoutTask(
    private val container: ViewGroup?,
    private val timeoutTask: Ref.ObjectRef<Any?>,
) : Function0<Unit> {
    override fun invoke() {
        container?.removeCallbacks(timeoutTask.element as Runnable?)
    }

}
