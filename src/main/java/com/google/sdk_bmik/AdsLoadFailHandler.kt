/*
 * Hides the ad container and reports the failure to the listener. When the listener is null,
 * invoke returns null.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import adlistener.AdListener2

class AdsLoadFailHandler(
    private val container: ViewGroup?,
    private val loadListener: AdListener2?,
) : Function0<Unit?> {
    override fun invoke(): Unit? {
        container?.visibility = View.GONE
        return loadListener?.onAdsLoadFail()
    }
}
