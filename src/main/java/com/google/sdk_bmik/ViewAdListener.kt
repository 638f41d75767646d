/*
 * Forwards load results to owner and an AdListener2, and hides view after both failure and
 * success.
 */
package com.google.sdk_bmik

import android.view.View

import adlistener.AdListener2

class ViewAdListener(
    private val owner: AdLoadTracker,
    private val callback: AdListener2,
    private val view: View?,
) : AdLoadListener {
    /**
     * On failure, owner is told first, then callback, then the view is hidden inside a try.
     */
    override fun onAdFailedToLoad(z: Boolean) {
        owner.onLoadFailed(z)
        callback.onAdsLoadFail()
        val viewToHide = view
        if (viewToHide != null) {
            try {
                viewToHide.setVisibility(View.GONE)
            } catch (throwable: Throwable) {
                kotlin.jvm.internal.m_2.y(throwable)
            }
        }
    }

    /**
     * On success the order changes: callback first, then the view is hidden without a try, then
     * owner is told.
     */
    override fun onAdLoaded(z: Boolean) {
        callback.onAdsLoaded()
        view?.setVisibility(View.GONE)
        owner.onLoaded(z)
    }
}
