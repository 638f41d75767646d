package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/** Removes the [Runnable] held by [runnableHolder] from the container's callbacks. */
class RemoveCallbackAction(
    val container: ViewGroup?,
    val runnableHolder: Ref.ObjectRef<Runnable?>
) : () -> Unit {
    override fun invoke() {
        // Reads the holder at call time, so a Runnable stored after construction is still removed.
        container?.removeCallbacks(runnableHolder.element)
    }
}
