/*
 * A zero-argument function that reports a load failure, passing false, to the optional listener.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
internal class LoadFailureCallback(
    private val callback: AdsLoadListener?,
) : Function0<Unit> {
    override fun invoke() {
        callback?.onAdFailedToLoad(false)
    }
}
