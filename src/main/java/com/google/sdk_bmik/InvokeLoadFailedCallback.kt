package com.google.sdk_bmik

/**
 * Reports a load failure to listener, always passing false.
 */
class InvokeLoadFailedCallback(
    private val listener: AdsLoadListener,
) : Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }

}
