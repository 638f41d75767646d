package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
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
