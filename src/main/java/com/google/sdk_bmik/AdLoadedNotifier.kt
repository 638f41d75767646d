/*
 * No-argument callback that calls listener.onAdLoaded(false) when invoked.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
class AdLoadedNotifier(val listener: AdsLoadListener) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
