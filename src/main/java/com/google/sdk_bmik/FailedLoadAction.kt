/*
 * A no-argument action that tells the held listener a load failed, with isCachedAds false.
 */
package com.google.sdk_bmik

class FailedLoadAction(callback: AdLoadListener) : () -> Unit {
    private val callback: AdLoadListener = callback

    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
