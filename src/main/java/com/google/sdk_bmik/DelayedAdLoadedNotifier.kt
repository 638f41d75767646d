/*
 * Reports a load to the listener, always passing false as its argument.
 */
package com.google.sdk_bmik

class DelayedAdLoadedNotifier(
    private val listener: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
