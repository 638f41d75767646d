/*
 * Forwards the boolean to the optional callback; if the callback is null, the value is ignored.
 */
package com.google.sdk_bmik

class BooleanCallbackAdapter(
    private val callback: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(isShown: Boolean) {
        callback?.invoke(isShown)
    }
}
