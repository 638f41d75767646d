/*
 * A function object that, when invoked, reports a failed load to the given listener with false.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
class NativeAdFailCallback(private val callback: AdsLoadListener) : Function0<kotlin.Unit> {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
