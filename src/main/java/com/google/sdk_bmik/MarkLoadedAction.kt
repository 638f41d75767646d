/*
 * When run, sets the shared loaded flag to true; running it again leaves the flag true.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class MarkLoadedAction(
    private val loadedFlag: Ref.BooleanRef,
) : Function0<Unit> {
    override fun invoke() {
        loadedFlag.element = true
    }

}
