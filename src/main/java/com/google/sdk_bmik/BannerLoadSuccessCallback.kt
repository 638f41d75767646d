/*
 * Adapts a listener to a no-argument function that reports a load with false.
 */
package com.google.sdk_bmik

class BannerLoadSuccessCallback(
    private val listener: AdLoadListener
) : () -> Unit {

    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
