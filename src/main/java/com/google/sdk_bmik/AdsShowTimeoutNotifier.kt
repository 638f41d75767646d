package com.google.sdk_bmik

import listener.AdsCallback2

/** Notifies [listener] that showing the ad timed out. */
class AdsShowTimeoutNotifier(private val listener: AdsCallback2) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {
    /**
     * Forwards only the timeout; no show state is cleared here.
     */
    override fun invoke(): Any? {
        listener.onAdsShowTimeout()
        return Unit
    }
}
