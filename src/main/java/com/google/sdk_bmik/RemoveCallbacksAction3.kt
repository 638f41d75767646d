/*
 * Cancels the pending reload: removes the queued posts of the runnable held in the shared Ref from
 * the container, and does nothing when the container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class RemoveCallbacksAction3(
    @JvmField val rootContainer: ViewGroup?,
    @JvmField val runnable: Ref.ObjectRef<Runnable>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val viewGroup = rootContainer
        if (viewGroup != null) {
            viewGroup.removeCallbacks(runnable.element)
        }
    }
}
