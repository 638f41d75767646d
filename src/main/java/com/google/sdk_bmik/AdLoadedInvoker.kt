/*
 * Calling it reports a load to the listener with isInterscroller set to false.
 */
package com.google.sdk_bmik

private class AdLoadedInvoker(private val callback: AdLoadListener) : () -> Unit {
    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
