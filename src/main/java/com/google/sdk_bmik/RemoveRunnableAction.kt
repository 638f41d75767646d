/*
 * A callable action that cancels whatever runnable the ref currently holds on the group. A null
 * group makes it do nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref.ObjectRef

class RemoveRunnableAction(
    private val group: ViewGroup?,
    private val runnableRef: ObjectRef<Runnable?>
) : () -> Unit {
    override fun invoke() {
        group?.removeCallbacks(runnableRef.element)
    }
}
