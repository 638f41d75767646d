/*
 * Function object that reports a failed ad load to the listener, passing false.
 */
package com.google.sdk_bmik

class AdFailedCallbackInvoker(
    private val listener: AdsLoadListenerImpl,
) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
