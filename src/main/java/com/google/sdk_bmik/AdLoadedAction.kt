package com.google.sdk_bmik

private class AdLoadedAction(
    private val callback: AdLoadListenerImpl
) : () -> Unit {

    override fun invoke() {
        // Always passes false, so AdLoadListenerImpl never sees an interscroller load from here.
        callback.onAdLoaded(false)
    }
}
