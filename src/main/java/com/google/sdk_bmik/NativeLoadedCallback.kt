package com.google.sdk_bmik

/**
 * Adapts a load callback to a plain function. Each invoke reports a load with false.
 */
class NativeLoadedCallback(
    private val callback: AdsLoadListener
) : () -> Unit {
    override fun invoke() {
        callback.onAdLoaded(
            false
        )
    }
}
