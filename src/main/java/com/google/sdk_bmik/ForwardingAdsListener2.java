package com.google.sdk_bmik;

import listener.AdsLoadCallback;

/**
 * Passes both load outcomes on to delegate unchanged; a null delegate makes both callbacks do
 * nothing.
 */
public final class ForwardingAdsListener2 extends AdsLoadCallback {

    public final AdsLoadCallback delegate;

    public ForwardingAdsListener2(AdsLoadCallback adsListener) {
        this.delegate = adsListener;
    }

    @Override
    public final void onAdsLoadFail() {
        if (delegate != null) {
            delegate.onAdsLoadFail();
        }
    }

    @Override
    public final void onAdsLoaded() {
        if (delegate != null) {
            delegate.onAdsLoaded();
        }
    }
}
