/*
 * Wraps an AdLoadListener as a no-argument function that reports a load failure, passing false.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
class InvokeLoadFailedCallback(
    private val listener: AdsLoadListener,
) : Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }

}
