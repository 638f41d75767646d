/*
 * Listener for a native ad preload. A success notifies the optional AdListener2 and logs. A
 * failure logs and starts a second preload through the controller's GAM controller, passing the
 * same callback wrapped in a GamPreloadCallback.
 */
package com.google.sdk_bmik;

import android.content.Context;

import adlistener.AdListener2;

public final class PreloadNativeAdListener implements AdLoadListener {

    public final NativeAdController controller;

    public final Context context;

    public final DelegatingAdEventListener config;

    public final AdListener2 callback;

    public PreloadNativeAdListener(NativeAdController controller, Context context, DelegatingAdEventListener config, AdListener2 callback) {

        this.controller = controller;
        this.context = context;
        this.config = config;
        this.callback = callback;
    }
    @Override
    public final void onAdLoaded(boolean isLoadAds) {
        AdListener2 loadCallback = callback;
        if (loadCallback != null) {
            loadCallback.onAdsLoaded();
        }

        AdLog.logDebugIfEnabled("NativeAdsController_ preloadAd2 loaded");
    }

    @Override
    public final void onAdFailedToLoad(boolean isLoadAds) {
        AdLog.logDebugIfEnabled("NativeAdsController_ preloadAd fail0");
        // The failure is not reported to callback here; the same context, config and callback are
        // handed to the GAM attempt instead.
        controller.getGamController().preloadAd(context, config, new GamPreloadCallback(callback));
    }


}
