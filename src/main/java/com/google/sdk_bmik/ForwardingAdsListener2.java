/*
 * Passes load results through to an optional AdListener2; a null delegate turns every callback
 * into a no-op.
 */
package com.google.sdk_bmik;

import adlistener.AdListener2;

public final class ForwardingAdsListener2 extends AdListener2 {

    public final AdListener2 delegate;

    public ForwardingAdsListener2(AdListener2 adsListener) {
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
