/*
 * Calls the listener's onAdLoaded with false each time it is invoked.
 */
package com.google.sdk_bmik

class OnAdLoadedCallback(
    private val listener: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
