/*
 * Runs the callback in the Ref if one is set, then clears it, so later calls do nothing.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class ReloadCancelAction(
    private val runnableRef: Ref.ObjectRef<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        runnableRef.element?.invoke()
        runnableRef.element = null
    }
}
