/*
 * Adapts an AdLoadListener into a plain function that reports a successful load.
 */
package com.google.sdk_bmik

class AdLoadedAction(
    private val callback: AdLoadListener
) : () -> Unit {

    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
