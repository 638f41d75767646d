/*
 * Function object that reports a loaded ad to the listener, passing false as its flag.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
class AdLoadedCallbackInvoker(
    private val listener: AdsLoadListener,
) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
