/*
 * Cancels the container's queued reload. The shared reference is read at invoke time, so whichever
 * Runnable it holds then is removed.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class DetachedReloadCanceller(
    private val container: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
) : Function0<Unit> {
    override fun invoke() {
        container?.removeCallbacks(reloadRunner.element)
    }
}
