/*
 * Adapts an AdLoadListener to a no-argument function that reports a load with the flag false.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Lambda

class AdLoadedNotifier4(
    @JvmField val callback: AdLoadListener
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
