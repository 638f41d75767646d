/*
 * Relays open-ad display events to the show callback currently stored on a core controller.
 * Dismiss, show-failure and shown events are forwarded only when that callback is non-null. The
 * callback is read from the controller on every event, so one replaced between events is the one
 * that receives the next. A show failure also sends a tracking event, and the ready event does
 * nothing.
 */
package com.google.sdk_bmik;

import app.controller.CoreController;

import callbacks.AdsShowCallback;
import listener.AdsCallback;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import app.controller.CoreController;
import kotlin.Pair;

public final class OpenAdDisplayListener extends AdsCallback {
    public final CoreController configHolder;

    public OpenAdDisplayListener(CoreController configHolder) {
        this.configHolder = configHolder;
    }

    @Override
    public final void onAdReady(int adsPlatformFormatName) {
    }

    @Override
    public final void onAdsDismiss() {
        CoreController coreController = this.configHolder;
        CoreController.Companion.getClass();
        AdsShowCallback adsShowCallback = coreController.mShowAdsCallback;
        if (adsShowCallback != null) {
            adsShowCallback.onAdsDismiss();
        }
    }

    @Override
    public final void onAdsShowFail(int code) {
        CoreController coreController = this.configHolder;
        CoreController.Companion.getClass();
        AdsShowCallback adsShowCallback = coreController.mShowAdsCallback;
        if (adsShowCallback != null) {
            adsShowCallback.onAdsShowFail(code);
        }
        // The tracked code is the fixed not-valid-ads code rather than the code passed in, and no
        // context is given.
        TrackingLogger.trackCustomizedEvent(null, "ikshowad_track", new Pair("adNetwork", "preShow"), new Pair("adFormat", "Open_Ad"), new Pair("code", String.valueOf(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.getCode())), new Pair("screen", "start"));
    }

    @Override
    public final void onAdsShowed(int i, String str) {
        // The single-argument variant from the base callback runs before the stored callback hears
        // of the show.
        onAdsShowed(i);
        CoreController coreController = this.configHolder;
        CoreController.Companion.getClass();
        AdsShowCallback adsShowCallback = coreController.mShowAdsCallback;
        if (adsShowCallback != null) {
            adsShowCallback.onAdsShowed(i, str);
        }
    }
}
