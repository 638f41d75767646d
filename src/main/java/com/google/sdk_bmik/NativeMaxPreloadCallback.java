/*
 * Relays a native preload result to an optional AdListener2: failure to onAdsLoadFail, success to
 * onAdsLoaded, with a debug line either way. With a null callback only the logs happen.
 */
package com.google.sdk_bmik;

import adlistener.AdListener2;

public final class NativeMaxPreloadCallback implements AdLoadListener {
    public final AdListener2 callback;

    public NativeMaxPreloadCallback(AdListener2 preloadCallback) {
        this.callback = preloadCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // The failure is logged before the callback, while the success log below comes after it.
        AdLog.logDebugIfEnabled("NativeAdsController_ preloadAdMax fail0");
        AdListener2 adsLoadCallback = this.callback;
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoadFail();
        }
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdListener2 adsLoadCallback = this.callback;
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoaded();
        }
        AdLog.logDebugIfEnabled("NativeAdsController_ preloadAdMax2 loaded");
    }
}
