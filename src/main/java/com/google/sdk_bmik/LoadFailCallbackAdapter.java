package com.google.sdk_bmik;

import listeners.AdsLoadCallback;

/**
 * Passes only load failures on to an AdsLoadCallback. Successful loads are ignored.
 */
public final class LoadFailCallbackAdapter implements AdsLoadListener {

    public final AdsLoadCallback listener;

    public LoadFailCallbackAdapter(AdsLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(boolean isLoading) {
        AdsLoadCallback adsLoadCallback = listener;
        // With a null listener, a failure is a no-op.
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoadFail();
        }
    }

    @Override
    public void onAdLoaded(boolean isLoading) {
    }
}
