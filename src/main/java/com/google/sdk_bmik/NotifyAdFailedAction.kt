/*
 * Callable action that reports a load failure to the listener, with isPurchased set to false.
 */
package com.google.sdk_bmik

private class NotifyAdFailedAction(
    private val adLoadListener: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        adLoadListener.onAdFailedToLoad(false)
    }

}
