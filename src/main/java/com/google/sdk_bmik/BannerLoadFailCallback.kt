/*
 * Adapts a listener to a no-argument function that reports failure with false.
 */
package com.google.sdk_bmik

class BannerLoadFailCallback(
    private val listener: AdLoadListener
) : () -> Unit {

    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
