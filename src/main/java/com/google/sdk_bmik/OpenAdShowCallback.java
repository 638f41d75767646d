/*
 * Relays open-ad show events from an AdsCallback to the owner's mShowAdsCallback, which is read
 * fresh on each event so the current callback receives it and a null one is skipped. Show failures
 * are also tracked as an ikshowad_track event.
 */
package com.google.sdk_bmik;

import listener.AdsCallback;
import callbacks.AdsShowCallback;
import app.controller.CoreController;

public final class OpenAdShowCallback extends AdsCallback {
    public final CoreController owner;

    public OpenAdShowCallback(CoreController coreController) {
        this.owner = coreController;
    }

    /**
     * Readiness is ignored; only dismiss, failure and shown events are relayed.
     */
    @Override
    public final void onAdReady(int i) {
    }

    @Override
    public final void onAdsDismiss() {
        AdsController controller = this.owner;
        AdsShowCallback showAdsCallback = controller.mShowAdsCallback;
        if (showAdsCallback != null) {
            showAdsCallback.onAdsDismiss();
        }
    }

    @Override
    public final void onAdsShowFail(int i) {
        AdsController controller = this.owner;
        AdsShowCallback showAdsCallback = controller.mShowAdsCallback;
        if (showAdsCallback != null) {
            showAdsCallback.onAdsShowFail(i);
        }
        // Called with a null context; the failure code is sent as a string with fixed preShow,
        // Open_Ad and start values.
        TrackingLogger.trackCustomizedEvent(null, "ikshowad_track", new kotlin.Pair("adNetwork", "preShow"), new kotlin.Pair("adFormat", "Open_Ad"), new kotlin.Pair("code", String.valueOf(i)), new kotlin.Pair("screen", "start"));
    }

    @Override
    public final void onAdsShowed(int i, String str) {
        // Runs the single-argument onAdsShowed inherited from AdsCallback before forwarding both
        // arguments to the owner's callback.
        onAdsShowed(i);
        AdsController controller = this.owner;
        AdsShowCallback showAdsCallback = controller.mShowAdsCallback;
        if (showAdsCallback != null) {
            showAdsCallback.onAdsShowed(i, str);
        }
    }
}
