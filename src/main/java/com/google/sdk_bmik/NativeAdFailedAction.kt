package com.google.sdk_bmik

class NativeAdFailedAction(
    private val callback: AdLoadListener
) : () -> Unit {

    /**
     * Invoked when a native ad failed to load.
     */
    override fun invoke() {
        // The failure is always reported with the flag false.
        callback.onAdFailedToLoad(false)
    }
}
