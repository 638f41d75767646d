/*
 * Turns open-ad show events into updates on an AdsController. Dismiss and show failure both clear
 * isShowingOpenAds, forward the event to the controller's pending show callback, and then set that
 * callback to null; dismiss also records the current time as the last open-ad show. A successful
 * show only clears the flag, and a timeout changes nothing.
 */
package com.google.sdk_bmik;

import callbacks.AdsShowCallback;

public final class OpenAdsCallbackAdapter implements listener.AdsCallback2 {
    public final AdsController controller;

    public OpenAdsCallbackAdapter(AdsController adsController) {
        this.controller = adsController;
    }

    @Override
    public final void onAdsDismiss() {
        this.controller.isShowingOpenAds = false;
        // The flag passed to the log is whether no show callback is pending.
        AdLog.logWithFlag("CoreController_ getData open ads: onAdsDismiss,", this.controller.getShowAdsCallback() == null);
        this.controller.setMLastTimeShowOpenAds(System.currentTimeMillis());
        AdsShowCallback showAdsCallback = this.controller.getShowAdsCallback();
        if (showAdsCallback != null) {
            showAdsCallback.onAdsDismiss();
        }
        // Cleared only after forwarding; clearing first would make the null check above skip the
        // callback.
        this.controller.setMShowAdsCallback((FirstOpenAppListener) null);
    }

    @Override
    public final void onAdsShowFail(int reason) {
        this.controller.isShowingOpenAds = false;
        AdLog.logDebugIfEnabled("CoreController_ getData open ads: onAdsShowFail");
        AdsShowCallback mShowAdsCallback = this.controller.mShowAdsCallback;
        if (mShowAdsCallback != null) {
            mShowAdsCallback.onAdsShowFail(reason);
        }
        this.controller.mShowAdsCallback = null;
    }

    @Override
    public final void onAdsShowTimeout() {
    }

    @Override
    public final void onAdsShowed(int id) {
        // The callback is kept, so a later dismiss or failure still reaches it.
        this.controller.isShowingOpenAds = false;
        AdLog.logDebugIfEnabled("CoreController_ getData open ads: onAdsShowed");
    }
}
