/*
 * Adapts AdLoadListener to AdListener2 and passes on only failures; a successful load is ignored.
 * A null callback makes failure silent too.
 */
package com.google.sdk_bmik;

import adlistener.AdListener2;

public final class AdsListenerImpl implements AdLoadListener {
    public final AdListener2 callback;

    public AdsListenerImpl(AdListener2 callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(boolean z) {
    }

    @Override
    public void onAdFailedToLoad(boolean z) {
        AdListener2 adsCallback = callback;
        if (adsCallback != null) {
            adsCallback.onAdsLoadFail();
        }
    }
}
