/*
 * Zero-argument callback that reports a non-reload load success to its AdLoadListener.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Lambda

public final class AdLoadedCallbackAction(aHandler: AdLoadListener) : Lambda<Unit>(0), () -> Unit {
    val listener: AdLoadListener = aHandler

    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
