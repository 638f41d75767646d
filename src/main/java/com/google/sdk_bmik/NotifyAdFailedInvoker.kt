package com.google.sdk_bmik

/**
 * Lambda that notifies the load callback of failure; action: callback.onAdFailedToLoad(false).
 */
class NotifyAdFailedInvoker(
    private val callback: AdsLoadListener
) : () -> Unit {
    /**
     * Always reports a non-preload failure, whatever the original load was.
     */
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
