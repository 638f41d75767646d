/*
 * When called, removes pending posts of the runnable from the container, reading the reference at
 * call time so the current runnable is the one removed.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveCallbacksAction2(private val container: ViewGroup?, private val runnableRef: Ref.ObjectRef<Runnable>) : () -> Unit {
    override fun invoke() {
         container?.removeCallbacks(runnableRef.element)
    }
}
