package com.google.sdk_bmik;

import listeners.AdsLoadCallback;

/**
 * Passes both results straight to the wrapped callback. A null callback turns every call into a
 * no-op.
 */
public final class ForwardingAdsCallback extends AdsLoadCallback {
    public final AdsLoadCallback callback;

    public ForwardingAdsCallback(AdsLoadCallback callback) {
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
