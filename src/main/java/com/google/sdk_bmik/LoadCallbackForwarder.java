/*
 * Relays load results to ViewHidingAdsListener: success to onShowed, failure to showFail, with the
 * flag unchanged.
 */
package com.google.sdk_bmik;

public final class LoadCallbackForwarder implements AdLoadListener {
    public final ViewHidingAdsListener owner;

    public LoadCallbackForwarder(ViewHidingAdsListener viewHidingAdsListener) {
        this.owner = viewHidingAdsListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        this.owner.showFail(z);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        this.owner.onShowed(z);
    }
}
