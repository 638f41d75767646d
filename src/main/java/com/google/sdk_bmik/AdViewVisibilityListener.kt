/*
 * Forwards load results first to adsState and then to listener, and then hides views. A failure
 * hides both the optional view and the container. A success hides only the optional view and
 * leaves the container visible.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import adlistener.AdListener2
import android.view.View
import android.view.ViewGroup

class AdViewVisibilityListener(
    private val adsState: AdsLoadState,
    private val listener: AdListener2,
    private val view: ViewGroup?,
    private val container: ViewGroup
) : AdsLoadListener {
    override fun onAdFailedToLoad(isPreload: Boolean) {
        adsState.onLoadFailed(isPreload)
        listener.onAdsLoadFail()
        try {
            // The view is nullable, so only the container is certain to be hidden. The try block
            // keeps a throw here from escaping after both notifications have gone out.
            view?.visibility = View.GONE
            container.visibility = View.GONE
        } catch (ignore: Throwable) {
        }
    }

    override fun onAdLoaded(isPreload: Boolean) {
        adsState.onLoaded(isPreload)
        listener.onAdsLoaded()
        view?.visibility = View.GONE
    }
}
