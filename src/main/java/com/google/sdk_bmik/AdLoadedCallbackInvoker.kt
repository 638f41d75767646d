package com.google.sdk_bmik

class AdLoadedCallbackInvoker(
    private val listener: AdsLoadListener,
) : () -> Unit {
    /**
     * Always passes false to onAdLoaded, however many times it is invoked.
     */
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
