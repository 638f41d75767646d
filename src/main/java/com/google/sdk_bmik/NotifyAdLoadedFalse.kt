/*
 * When invoked, reports an unsuccessful load by passing false to onAdLoaded.
 */
package com.google.sdk_bmik

class NotifyAdLoadedFalse(
    private val callback: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
