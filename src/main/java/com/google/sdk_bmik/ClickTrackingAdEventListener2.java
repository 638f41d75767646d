/*
 * Adapts state-controller calls to a view-hiding ads listener. The enabled call reports a click to
 * both the listener and the load callback, the loading call reports a close, and the showing call
 * reports an impression.
 */
package com.google.sdk_bmik;

import adviews.CustomAdsLoadCallback;
import adlistener.AdListener2;

public final class ClickTrackingAdEventListener2 extends AdStateController {
    public final ViewHidingAdsListener listener;
    public final AdListener2 loadCallback;

    public ClickTrackingAdEventListener2(ViewHidingAdsListener listener, CustomAdsLoadCallback loadCallback) {
        this.listener = listener;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void setEnabled(boolean b) {
        listener.onAdClicked(b);
        loadCallback.onAdClick();
    }

    @Override
    public final void setLoading(boolean b) {
        listener.onAdClosed(b);
    }

    @Override
    public final void setShowing(boolean isLoading) {
        listener.onAdImpression(isLoading);
    }

    @Override
    public final void reset() {
        // Reset forwards no event; it only dereferences the listener.
        listener.getClass();
    }
}
