/*
 * A plain function object that reports a show timeout to an optional listener.
 */
package com.google.sdk_bmik

import listener.AdsCallback2 as AdsShowCallback2

internal class AdsShowTimeoutAction(
    private val listener: AdsShowCallback2?,
) : () -> Unit {
    override fun invoke() {
        listener?.onAdsShowTimeout()
    }
}
