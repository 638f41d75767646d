/*
 * A no-argument function that reports a non-preload load failure to the given forwarder, which is
 * kept as an AdLoadListener.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
class NotifyAdFailedInvokerAlt(loader: LoadCallbackForwarder) : () -> Unit {
    private val callback: AdsLoadListener
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }

    init {
        callback = loader
    }
}
