/*
 * A no-op function object: invoking it has no effect.
 */
package com.google.sdk_bmik

object EmptyAction : () -> Unit {

    override fun invoke() {
    }
}
