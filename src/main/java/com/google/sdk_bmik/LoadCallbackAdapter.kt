/*
 * Bridges AdLoadListener to an AdListener2. Failure is forwarded, and success runs the pending
 * callback held in the shared ref.
 */
package com.google.sdk_bmik

import adlistener.AdListener2 as AdsLoadCallback
import kotlin.jvm.internal.Ref.ObjectRef

private class LoadCallbackAdapter(
    private val listener: AdsLoadCallback,
    private val lastCallbackRef: ObjectRef<(() -> Unit)?>
) : AdLoadListener {

    override fun onAdFailedToLoad(isInterscroller: Boolean) {
        listener.onAdsLoadFail()
    }

    override fun onAdLoaded(isInterscroller: Boolean) {
        val callback = lastCallbackRef.element
        callback?.invoke()
        // Cleared after running, so a later onAdLoaded finds nothing to call.
        lastCallbackRef.element = null
    }
}
