package com.google.sdk_bmik

/** Reports a failed load to [AdsLoadListener.onAdFailedToLoad]. */
class FailedLoadCallback(
    val listener: AdsLoadListener
) : () -> Unit {
    /**
     * Always passes false, whatever caused the failure.
     */
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
