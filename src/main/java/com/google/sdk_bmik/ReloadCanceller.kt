/*
 * Removes the queued reload from the container, reading the shared reference when invoked. A null
 * container does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ReloadCanceller(
    private val container: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
) : Function0<Unit> {
    override fun invoke() {
        container?.removeCallbacks(reloadRunner.element)
    }
}
