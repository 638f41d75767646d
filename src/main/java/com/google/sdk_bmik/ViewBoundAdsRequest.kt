/*
 * Extends BaseAdsTracker so that, after the base tracking of a show result runs, the optional
 * AdListener2 is told the outcome. A failed show calls onAdsLoadFail and a successful one calls
 * onAdsLoaded. In both cases the optional view is then set to GONE.
 */
package com.google.sdk_bmik

import android.view.View
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import adlistener.AdListener2 as AdsLoadCallback

class ViewBoundAdsRequest(
    str: String,
    @JvmField val callback: AdsLoadCallback?,
    @JvmField val view: View?,
    actionAdsName: ActionAdsName,
    str2: String,
    adsScriptName: AdsScriptName
) : BaseAdsTracker(str, actionAdsName, str2, adsScriptName) {

    override fun showFail(z: Boolean) {
        // The base tracking runs before the listener, so it happens even if the listener throws.
        super.showFail(z)
        val adsLoadCallback = this.callback
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoadFail()
        }
        val view = this.view
        if (view != null) {
            // Only the failure path swallows errors from the visibility change; onShowed lets them
            // propagate.
            try {
                view.visibility = View.GONE
            } catch (e: Throwable) {
            }
        }
    }

    override fun onShowed(z: Boolean) {
        super.onShowed(z)
        val adsLoadCallback = this.callback
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoaded()
        }
        val view = this.view
        if (view != null) {
            view.visibility = View.GONE
        }
    }
}
