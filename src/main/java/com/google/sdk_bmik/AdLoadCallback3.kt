/*
 * Bridges an AdLoadListener to a CustomLayoutAdCallback and an AdListener2. Each load result goes
 * first to the controller with its flag, then to the callback. Last, the optional view is set to
 * GONE.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import adlistener.AdListener2 as AdsLoadCallback

class AdLoadCallback3(
    adsController: CustomLayoutAdCallback,
    callback: AdsLoadCallback,
    view: ViewGroup?
) : AdLoadListener {
    @JvmField
    val adsController: CustomLayoutAdCallback = adsController
    @JvmField
    val callback: AdsLoadCallback = callback
    @JvmField
    val view: View? = view

    override fun onAdFailedToLoad(z: Boolean) {
        adsController.onLoadFailed(z)
        callback.onAdsLoadFail()
        val view = this.view
        if (view != null) {
            // Only this failure path swallows errors from the visibility change; onAdLoaded lets
            // them propagate.
            try {
                view.visibility = View.GONE
            } catch (e: Throwable) {
            }
        }
    }

    override fun onAdLoaded(z: Boolean) {
        adsController.onLoaded(z)
        callback.onAdsLoaded()
        val view = this.view
        if (view != null) {
            view.visibility = View.GONE
        }
    }
}
