package com.google.sdk_bmik;

import adlistener.AdListener2;

/**
 * Passes only load failures on to an AdListener2. Successful loads are ignored.
 */
public final class LoadFailCallbackAdapter implements AdLoadListener {

    public final AdListener2 listener;

    public LoadFailCallbackAdapter(AdListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(boolean isLoading) {
        AdListener2 adsLoadCallback = listener;
        // With a null listener, a failure is a no-op.
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoadFail();
        }
    }

    @Override
    public void onAdLoaded(boolean isLoading) {
    }
}
