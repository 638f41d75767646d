/*
 * Adapts an AdLoadListener to a no-argument function that reports a load with onAdLoaded(false).
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
class NativeLoadedCallback(
    private val callback: AdsLoadListener
) : () -> Unit {
    override fun invoke() {
        callback.onAdLoaded(
            false
        )
    }
}
