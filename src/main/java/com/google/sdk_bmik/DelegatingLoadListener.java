/*
 * Forwards load success and load failure to an optional delegate listener, doing nothing when the
 * delegate is null.
 */
package com.google.sdk_bmik;

import adlistener.AdListener2;

public final class DelegatingLoadListener extends AdListener2 {
    public final AdListener2 delegate;

    /**
     * delegate may be null; each callback checks it before forwarding.
     */
    public DelegatingLoadListener(AdListener2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdsLoaded() {
        AdListener2 callback = this.delegate;
        if (callback != null) {
            callback.onAdsLoaded();
        }
    }

    @Override
    public final void onAdsLoadFail() {
        AdListener2 callback = this.delegate;
        if (callback != null) {
            callback.onAdsLoadFail();
        }
    }
}
