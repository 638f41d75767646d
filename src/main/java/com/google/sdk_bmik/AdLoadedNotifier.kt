package com.google.sdk_bmik

class AdLoadedNotifier(val listener: AdsLoadListener) : () -> Unit {
    override fun invoke() {
        // Always passes false, whatever was loaded.
        listener.onAdLoaded(false)
    }
}
