/*
 * A no-argument callback that reports a successful load to the listener, passing false.
 */
package com.google.sdk_bmik


class LoadedCallback(
    private val listener: AdLoadListener,
) : Function0<Unit> {
    override operator fun invoke() {
        listener.onAdLoaded(false)
    }
}
