/*
 * Turns the base tracker's show outcomes into calls on a simple load listener and hides the given
 * view in both cases. A show failure calls onAdsLoadFail and a show success calls onAdsLoaded,
 * each after the base class has handled the event.
 */
package com.google.sdk_bmik

import android.view.View
import adlistener.AdListener2 as AdsLoadCallback
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsScriptName

class ViewAdsCallback(
    trackingScreen: String,
    private val listener: AdsLoadCallback,
    private val view: View?,
    actionAdsName: ActionAdsName,
    adsName: String,
    scriptName: AdsScriptName,
) : BaseAdsTracker(
    trackingScreen,
    actionAdsName,
    adsName,
    scriptName
) {

    override fun showFail(callInMainThread: Boolean) {
        super.showFail(callInMainThread)
        listener.onAdsLoadFail()
        // Hiding on failure is wrapped in runCatching, while the success path sets visibility
        // directly.
        runCatching {
            view?.let {
                it.visibility = View.GONE
            }
        }
    }

    override fun onShowed(callInMainThread: Boolean) {
        super.onShowed(callInMainThread)

        listener.onAdsLoaded()

        view?.visibility = View.GONE
    }
}
