/*
 * Passes only successful loads, with their flag, to an optional delegate; failures are dropped, so
 * the delegate never hears of them here.
 */
package com.google.sdk_bmik;

public final class ForwardingLoadCallback implements AdLoadListener {
    public final AdLoadListener delegate;

    public ForwardingLoadCallback(AdLoadListener adLoadListener) {
        this.delegate = adLoadListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener adLoadListener = this.delegate;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(z);
        }
    }
}
