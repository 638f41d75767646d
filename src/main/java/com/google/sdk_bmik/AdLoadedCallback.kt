/*
 * Adapts a listener into a function reporting onAdLoaded(false) when invoked.
 */
package com.google.sdk_bmik

class AdLoadedCallback(
    private val callback: AdLoadListener,
) : () -> Unit {
    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
