/*
 * Zero-argument callback that calls onAdLoaded(false) on its listener when invoked.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Lambda

public final class AdLoadedNotifier3(val listener: AdLoadListener) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
