package com.google.sdk_bmik;

import listeners.AdsLoadCallback;

/**
 * Reports a MAX native preload outcome to an optional callback. With a null callback only the
 * debug log remains; z is ignored on both paths.
 */
public final class NativeMaxPreloadCallback implements AdLoadListener {
    public final AdsLoadCallback callback;

    public NativeMaxPreloadCallback(NativePreloadCallback preloadCallback) {
        this.callback = preloadCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        AdLog.logDebugIfEnabled("NativeAdsController_ preloadAdMax fail0");
        AdsLoadCallback adsLoadCallback = this.callback;
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoadFail();
        }
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdsLoadCallback adsLoadCallback = this.callback;
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoaded();
        }
        AdLog.logDebugIfEnabled("NativeAdsController_ preloadAdMax2 loaded");
    }
}
