package com.google.sdk_bmik;

import adlistener.AdListener2;

/**
 * Forwards both results to an optional AdListener2. With a null callback, load results are
 * dropped silently.
 */
public final class AdsLoadListenerWrapper extends AdListener2 {

    public final AdListener2 listener;

    public AdsLoadListenerWrapper(AdListener2 adLoadListener) {
        this.listener = adLoadListener;
    }

    @Override
    public void onAdsLoadFail() {
        AdListener2 adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsLoadFail();
        }
    }

    @Override
    public void onAdsLoaded() {
        AdListener2 adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsLoaded();
        }
    }
}
