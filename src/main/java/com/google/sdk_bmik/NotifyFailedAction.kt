/*
 * Invoking it reports onAdFailedToLoad(false) to the wrapped AdLoadListener.
 */
package com.google.sdk_bmik

class NotifyFailedAction(
    private val callback: AdLoadListener
) : () -> Unit {

    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
