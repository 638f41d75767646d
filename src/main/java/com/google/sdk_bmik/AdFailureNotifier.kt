/*
 * Callable that reports a failed load, passing false, to its listener.
 */
package com.google.sdk_bmik

class AdFailureNotifier(
    private val listener: AdLoadListener
) : () -> Unit {

    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
