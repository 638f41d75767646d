package com.google.sdk_bmik

/** Notifies [listener] that the ad load completed. */
class AdLoadedNotifier2(private val listener: AdLoadListener) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {
    /**
     * Always reports the load with false, whatever the load was.
     */
    override fun invoke(): Any? {
        listener.onAdLoaded(false)
        return Unit
    }
}
