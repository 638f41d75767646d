/*
 * Removes the Runnable held in the shared ref from the shimmer container's queue. The ref is read
 * when invoked, so the latest Runnable is used, and a null container is skipped.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveCallbackAction2(
    private val containerShimmer: ViewGroup?,
    private val timeRunnable: Ref.ObjectRef<Runnable?>
) : Function0<Unit> {

    override fun invoke() {
        containerShimmer?.removeCallbacks(timeRunnable.element)
    }
}
