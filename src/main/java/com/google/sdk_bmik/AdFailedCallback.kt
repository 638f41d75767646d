/*
 * Reports a load failure to the wrapped listener, always with isCallTimeOut set to false.
 */
package com.google.sdk_bmik

internal class AdFailedCallback(
    private val listener: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }

}
