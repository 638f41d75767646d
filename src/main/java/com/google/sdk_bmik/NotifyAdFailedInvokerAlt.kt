package com.google.sdk_bmik

/**
 * The loader is kept only as an AdsLoadListener and always told of a non-preload failure.
 */
class NotifyAdFailedInvokerAlt(loader: LoadCallbackForwarder) : () -> Unit {
    private val callback: AdsLoadListener
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }

    init {
        callback = loader
    }
}
