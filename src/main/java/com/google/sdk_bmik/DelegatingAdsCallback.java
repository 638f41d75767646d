package com.google.sdk_bmik;

import listeners.AdsLoadCallback;

/**
 * Passes both results to the wrapped callback. A null callback turns each call into a no-op.
 */
public final class DelegatingAdsCallback extends AdsLoadCallback {
    public final AdsLoadCallback callback;

    public DelegatingAdsCallback(AdsLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdsLoadFail() {
        AdsLoadCallback adsCallback = callback;
        if (adsCallback != null) {
            adsCallback.onAdsLoadFail();
        }
    }

    @Override
    public void onAdsLoaded() {
        AdsLoadCallback adsCallback = callback;
        if (adsCallback != null) {
            adsCallback.onAdsLoaded();
        }
    }
}
