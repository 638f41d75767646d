/*
 * Wraps a ShowAdsCallback and forwards each event to the delegate, clearing the shared holder on
 * dismiss or show failure. A show failure also emits an ikshowad_track event with the error id and
 * screen. The timeout event is not forwarded.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as AdsAnalytics
import callback.ShowAdsCallback
import app.controller.CoreController
import kotlin.jvm.internal.Ref

class ShowAdCallbackWrapper(
    private val delegate: ShowAdsCallback,
    private val adsManager: CoreController,
    private val holder: Ref.ObjectRef<Any?>,
    private val screen: String,
) : ShowAdsCallback {
    override fun onAdsShowed(id: Int) {
        delegate.onAdsShowed(id)
    }

    override fun onAdsDismiss() {
        // The holder is cleared before the delegate runs, so delegate code already sees it as
        // null.
        holder.element = null
        delegate.onAdsDismiss()
    }

    override fun onAdsShowFail(id: Int) {
        // The holder is cleared here as well, so a failed show leaves no stale reference behind.
        holder.element = null
        delegate.onAdsShowFail(id)
        AdsAnalytics.trackCustomizedEvent(
            null,
            "ikshowad_track",
            "adNetwork" to "preShow",
            "adFormat" to "Open_Ad",
            "code" to id.toString(),
            "screen" to screen,
        )
    }

    override fun onAdsShowTimeout() {
    }
}
