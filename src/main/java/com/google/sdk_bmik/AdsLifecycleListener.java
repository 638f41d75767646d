/*
 * Handles full-screen ad lifecycle events by clearing the shared adsLoading flag in
 * CoreController2 and, on dismiss, show failure or show, asking the core controller to reload the
 * open ad.
 */
package com.google.sdk_bmik;

import app.controller.CoreController;
import listener.AdsCallback2;

public final class AdsLifecycleListener implements AdsCallback2 {

    @Override
    public void onAdsDismiss() {
        CoreController2.adsLoading = false;
        CoreController.Companion.getInstance().reloadOpenAd();
        AdLog.logDebugIfEnabled("sdkLifecycle,onAdsDismiss");
    }

    @Override
    public void onAdsShowFail(int errorCode) {
        CoreController.Companion.getInstance().reloadOpenAd();
        // The returned callback is not used; resetAdsLoading is what clears the loading state on
        // this path.
        CoreController2.getAdCallback();
        CoreController2.resetAdsLoading();
        AdLog.logDebugIfEnabled("sdkLifecycle,onAdsShowFail code=" + errorCode);
    }

    @Override
    public void onAdsShowTimeout() {
        // A timeout only clears the loading flag and does not reload the open ad.
        CoreController2.adsLoading = false;
    }

    @Override
    public void onAdsShowed(int screenId) {
        CoreController.Companion.getInstance().reloadOpenAd();
        AdLog.logDebugIfEnabled("sdkLifecycle,onAdsShowed");
        CoreController2.adsLoading = false;
    }
}
