package com.google.sdk_bmik

/**
 * Adapter that reports a load failure, always with false, when invoked.
 */
class NativeAdFailNotifier(private val callback: AdsLoadListener) : Function0<kotlin.Unit> {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
