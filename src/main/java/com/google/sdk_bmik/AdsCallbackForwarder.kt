/*
 * Relays interstitial show events to an optional AdsCallback. The controller's show state is
 * cleared only when no showHandler was given. adRef is dropped on dismiss or show failure, and
 * failures are also sent as an ikshowad_track event.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as AdsAnalytics
import listener.AdsCallback
import callbacks.AdsShowCallback
import listener.AdsShowHandler
import sdk.SdkAdsController

class AdsCallbackForwarder(
    private val showHandler: AdsShowHandler?,
    private val controller: SdkAdsController,
    private val callback: AdsCallback?,
    private val adRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val screen: String,
) : AdsShowCallback {
    override fun onAdReady(i: Int) {
        callback?.onAdReady(i)
    }

    override fun onAdsDismiss() {
        if (showHandler == null) controller.clearShowState()
        adRef.element = null
        callback?.onAdsDismiss()
    }

    override fun onAdsShowFail(i: Int) {
        if (showHandler == null) controller.clearShowState()
        adRef.element = null
        callback?.onAdsShowFail(i)
        // The error code is sent as a string, and adNetwork is always preShow here.
        AdsAnalytics.trackCustomizedEvent(
            null, "ikshowad_track",
            Pair("adNetwork", "preShow"),
            Pair("adFormat", "Interstitial"),
            Pair("code", i.toString()),
            Pair("screen", screen)
        )
    }

    /**
     * adRef is kept after a successful show and is cleared only on dismiss or failure.
     */
    override fun onAdsShowed(i: Int, format: String) {
        if (showHandler == null) controller.clearShowState()
        callback?.onAdsShowed(i, format)
    }
}
