/*
 * Callable action that sets the shared boolean ref to true whenever it is invoked.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

private class SetBooleanFlagAction(
    private val booleanFlag: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        booleanFlag.element = true
    }
}
