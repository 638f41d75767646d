/*
 * Relays open ad show events to CoreController's mShowAdsCallback, read from the controller at
 * each event so that a null skips the call. onAdReady does nothing. A show failure is also tracked
 * as an "ikshowad_track" event with network "preShow", format "Open_Ad", the error code and screen
 * "start". A successful show first runs the inherited single-argument onAdsShowed.
 */
package com.google.sdk_bmik;

import app.controller.CoreController;
import listener.AdsCallback;
import callbacks.AdsShowCallback;

public final class OpenAdCallback extends AdsCallback {
    public final CoreController owner;

    public OpenAdCallback(CoreController adsConfigHolder) {
        this.owner = adsConfigHolder;
    }

    @Override
    public final void onAdReady(int i) {
    }

    @Override
    public final void onAdsDismiss() {
        CoreController baseController = this.owner;
        CoreController.Companion.getClass();
        AdsShowCallback adsShowCallback = baseController.mShowAdsCallback;
        if (adsShowCallback != null) {
            adsShowCallback.onAdsDismiss();
        }
    }

    @Override
    public final void onAdsShowFail(int i) {
        CoreController baseController = this.owner;
        CoreController.Companion.getClass();
        AdsShowCallback adsShowCallback = baseController.mShowAdsCallback;
        if (adsShowCallback != null) {
            adsShowCallback.onAdsShowFail(i);
        }
        // The event is sent with a null context, after the show callback has been told.
        TrackingLogger.trackCustomizedEvent(null, "ikshowad_track", new kotlin.Pair("adNetwork", "preShow"), new kotlin.Pair("adFormat", "Open_Ad"), new kotlin.Pair("code", String.valueOf(i)), new kotlin.Pair("screen", "start"));
    }

    @Override
    public final void onAdsShowed(int i, String format) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "format");
        // Calls the base AdsCallback overload first, so whatever it does happens before
        // mShowAdsCallback hears of the show.
        onAdsShowed(i);
        CoreController baseController = this.owner;
        CoreController.Companion.getClass();
        AdsShowCallback adsShowCallback = baseController.mShowAdsCallback;
        if (adsShowCallback != null) {
            adsShowCallback.onAdsShowed(i, format);
        }
    }
}
