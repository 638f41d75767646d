/*
 * Sets the held BooleanRef to true on each call, and any holder of the same Ref sees the change.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class SetTrueFlagLambda(private val flagRef: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        flagRef.element = true
    }
}
