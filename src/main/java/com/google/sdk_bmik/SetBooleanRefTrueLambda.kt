/*
 * Function object that sets the shared boolean reference to true when invoked.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class SetBooleanRefTrueLambda(
    private val flag: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        flag.element = true
    }
}
