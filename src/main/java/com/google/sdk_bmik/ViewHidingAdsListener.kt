/*
 * Extends the base tracker so that, when an ad shows or fails to show, the event is first recorded
 * through the base class, then the listener is notified and the container is hidden.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import adlistener.AdListener2 as EmptyAdListener
import com.google.sdk_bmik.BaseAdsTracker as ScriptAdsTrackerBase
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import adlistener.AdListener2 as AdsLoadCallback

class ViewHidingAdsListener(
    adsName: String,
    listener: EmptyAdListener,
    private val container: ViewGroup?,
    actionAdsName: ActionAdsName,
    trackingScreen: String,
    scriptName: AdsScriptName,
) : ScriptAdsTrackerBase(
        trackingScreen,
        actionAdsName,
        adsName,
        scriptName,
    ) {
    private val listener: AdsLoadCallback = listener

    override fun onShowed(flag: Boolean) {
        super.onShowed(flag)
        // A shown ad is reported to the listener as loaded.
        listener.onAdsLoaded()
        container?.visibility = View.GONE
    }

    override fun showFail(flag: Boolean) {
        super.showFail(flag)
        listener.onAdsLoadFail()

        container?.let {
            // A null container is skipped, and any exception from setting visibility is caught and
            // discarded.
            try {
                it.visibility = View.GONE
            } catch (e: Throwable) {
                Result.failure<Unit>(e)
            }
        }
    }
}
