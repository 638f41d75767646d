/*
 * Relays app-open ad events from an ads callback to the controller's current show callback. The
 * callback field is read afresh on each event and skipped when null, so events that arrive while
 * no show callback is set are dropped. A show failure also records a tracking event.
 */
package com.google.sdk_bmik;

import callbacks.AdsShowCallback;
import listener.AdsCallback;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import app.controller.CoreController;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class OpenAdListener extends AdsCallback {

    public final CoreController controller;

    public OpenAdListener(CoreController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdReady(int id) {
    }

    @Override
    public void onAdsDismiss() {
        AdsController base = this.controller;
        AdsShowCallback mShowAdsCallback = base.mShowAdsCallback;
        if (mShowAdsCallback != null) {
            mShowAdsCallback.onAdsDismiss();
        }
    }

    /**
     * The tracking event is tagged as the pre-show stage of an Open_Ad on the start screen, and it
     * carries the NOT_VALID_ADS_TO_SHOW code.
     */
    @Override
    public void onAdsShowFail(int code) {
        AdsController base = this.controller;
        AdsShowCallback mShowAdsCallback = base.mShowAdsCallback;
        if (mShowAdsCallback != null) {
            mShowAdsCallback.onAdsShowFail(code);
        }
        TrackingLogger.trackCustomizedEvent(null, "ikshowad_track", new Pair("adNetwork", "preShow"), new Pair("adFormat", "Open_Ad"), new Pair("code", String.valueOf(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.getCode())), new Pair("screen", "start"));
    }

    @Override
    public void onAdsShowed(int id, String format) {
        // The single-argument onAdsShowed overload runs before the show callback is told.
        Intrinsics.checkNotNullParameter(format, "format");
        onAdsShowed(id);
        AdsController base = this.controller;
        AdsShowCallback mShowAdsCallback = base.mShowAdsCallback;
        if (mShowAdsCallback != null) {
            mShowAdsCallback.onAdsShowed(id, format);
        }
    }
}
