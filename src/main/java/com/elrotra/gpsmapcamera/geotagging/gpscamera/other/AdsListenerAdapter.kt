/*
 * Routes ad lifecycle callbacks to one of two targets chosen by listenerType: type 0 treats target
 * as a UnaryFunction, and any other value treats it as a SplashActivity. When an ad shows, both
 * types turn off further ads through AdManager; the splash type also clears the activity's ad flag
 * and hides its ad view. Dismissal and show failure both resume the app: type 0 calls the function
 * with true, and otherwise the splash's pending onDataReady runs.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import listener.AdsCallback
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity
import functions.UnaryFunction

class AdsListenerAdapter(val target: Any?, val listenerType: Int) : AdsCallback() {

    override fun onAdsShowed(adsType: Int) {
        when (listenerType) {
            0 -> {
                AdManager.setShowAdsEnabled(false)
                super.onAdsShowed(adsType)
            }

            else -> {
                AdManager.setShowAdsEnabled(false)
                super.onAdsShowed(adsType)
                val delegate = target as SplashActivity
                delegate.isAdEnabled = false
                val view = delegate.binding.adsView as IkmWidgetAdView
                AppUtils.hideView(view)
            }
        }
    }

    override fun onAdsDismiss() {
        when (listenerType) {
            0 -> (target as UnaryFunction).invoke(true)
            else -> {
                val delegate = target as SplashActivity
                delegate.onDataReady?.invoke()
                // Clearing onDataReady after the call makes a second dismiss or failure callback
                // do nothing.
                delegate.onDataReady = null
            }
        }
    }

    override fun onAdsShowFail(error: Int) {
        when (listenerType) {
            0 -> (target as UnaryFunction).invoke(true)
            else -> {
                val delegate = target as SplashActivity
                delegate.onDataReady?.invoke()
                delegate.onDataReady = null
            }
        }
    }
}
