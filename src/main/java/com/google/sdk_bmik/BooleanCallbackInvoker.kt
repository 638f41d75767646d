/*
 * Adapts an optional Boolean callback into a no-argument one that always passes true.
 */
package com.google.sdk_bmik

class BooleanCallbackInvoker(val callback: ((Boolean) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(true)
    }
}
