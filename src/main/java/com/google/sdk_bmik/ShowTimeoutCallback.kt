/*
 * No-argument callback that reports a show timeout to callback, if one is set.
 */
package com.google.sdk_bmik

import listener.AdsCallback2 as AdsShowCallback2

class ShowTimeoutCallback(val callback: AdsShowCallback2?) : () -> Unit {
    override fun invoke() {
        callback?.onAdsShowTimeout()
    }
}
