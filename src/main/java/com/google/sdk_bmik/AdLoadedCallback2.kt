package com.google.sdk_bmik

/**
 * Reports a non-reload ad load to [listener].
 */
class AdLoadedCallback2(
    private val listener: AdLoadListener,
) : () -> Unit {
    override fun invoke() {
        // The reload flag is always false on this path.
        listener.onAdLoaded(false)
    }
}
