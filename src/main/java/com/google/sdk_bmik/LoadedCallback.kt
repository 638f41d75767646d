package com.google.sdk_bmik

import kotlin.jvm.functions.Function0

class LoadedCallback(
    private val listener: AdLoadListener,
) : Function0<Unit> {
    /**
     * Reports a successful load with withId false to the wrapped listener.
     */
    override operator fun invoke() {
        listener.onAdLoaded(false)
    }
}
