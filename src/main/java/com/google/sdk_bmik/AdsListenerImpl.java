package com.google.sdk_bmik;

import listeners.AdsLoadCallback;

public final class AdsListenerImpl implements AdLoadListener {
    public final AdsLoadCallback callback;

    public AdsListenerImpl(AdsLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * A successful load is not forwarded. Only a failure reaches the callback, and a null callback
     * is tolerated.
     */
    @Override
    public void onAdLoaded(boolean z) {
    }

    @Override
    public void onAdFailedToLoad(boolean z) {
        AdsLoadCallback adsCallback = callback;
        if (adsCallback != null) {
            adsCallback.onAdsLoadFail();
        }
    }
}
