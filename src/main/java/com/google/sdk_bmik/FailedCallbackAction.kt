/*
 * Invoking it reports onAdFailedToLoad(false) to the wrapped FloorChainCallback.
 */
package com.google.sdk_bmik

class FailedCallbackAction(
    private val callback: FloorChainCallback
) : () -> Unit {

    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
