package com.google.sdk_bmik;

import listener.AdsLoadCallback;

/**
 * Forwards both results to an optional AdsLoadCallback. With a null callback, load results are
 * dropped silently.
 */
public final class AdsLoadListenerWrapper extends AdsLoadCallback {

    public final AdsLoadCallback listener;

    public AdsLoadListenerWrapper(AdsLoadCallback adLoadListener) {
        this.listener = adLoadListener;
    }

    @Override
    public void onAdsLoadFail() {
        AdsLoadCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsLoadFail();
        }
    }

    @Override
    public void onAdsLoaded() {
        AdsLoadCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsLoaded();
        }
    }
}
