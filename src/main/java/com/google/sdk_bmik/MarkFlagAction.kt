/*
 * A callable that sets the shared BooleanRef to true when invoked, so whoever holds the ref can
 * check it.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class MarkFlagAction(
    private val flagRef: Ref.BooleanRef,
) : Function0<Unit> {
    override fun invoke() {
        flagRef.element = true
    }

}
