/*
 * Passes both AdListener2 outcomes to the wrapped callback unchanged. With a null callback, both
 * calls do nothing.
 */
package com.google.sdk_bmik;

import adlistener.AdListener2;

/**
 * Adds nothing beyond the null check, so callers can hand over a callback that may be null.
 */
public final class DelegatingAdsCallback extends AdListener2 {
    public final AdListener2 callback;

    public DelegatingAdsCallback(AdListener2 callback) {
        this.callback = callback;
    }

    @Override
    public void onAdsLoadFail() {
        AdListener2 adsCallback = callback;
        if (adsCallback != null) {
            adsCallback.onAdsLoadFail();
        }
    }

    @Override
    public void onAdsLoaded() {
        AdListener2 adsCallback = callback;
        if (adsCallback != null) {
            adsCallback.onAdsLoaded();
        }
    }
}
