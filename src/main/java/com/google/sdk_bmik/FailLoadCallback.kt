/*
 * Adapts a no-argument callback so it reports a failed load to the listener, passing false.
 */
package com.google.sdk_bmik


class FailLoadCallback(
    listener: AdLoadListener,
) : Function0<Unit> {
    private val listener: AdLoadListener = listener

    override operator fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
