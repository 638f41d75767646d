/*
 * Reports a failed load to the listener, always passing false as the flag.
 */
package com.google.sdk_bmik

class FailNotifier(
    private val listener: AdLoadListener,
) : Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
