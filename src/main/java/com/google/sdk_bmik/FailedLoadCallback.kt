package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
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
