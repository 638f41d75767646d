/*
 * When invoked, removes the runnable held in runnableRef from the group's queue, reading the ref
 * at that moment. A null group does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveCallbacksAction(
    private val group: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<Runnable?>
) : Function0<kotlin.Unit> {
    override fun invoke() {
        group?.let {
            it.removeCallbacks(runnableRef.element)
        }
    }
}
