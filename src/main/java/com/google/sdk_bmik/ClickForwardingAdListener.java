/*
 * Wraps a ViewAdsCallback, passing loading and showing calls on unchanged. On setEnabled it also
 * notifies an AdListener2 of a click after the delegate has been called.
 */
package com.google.sdk_bmik;

import adlistener.AdListener2;

public final class ClickForwardingAdListener extends AdStateController {

    public final ViewAdsCallback delegate;
    public final AdListener2 listener;

    public ClickForwardingAdListener(ViewAdsCallback delegate, AdListener2 listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public void setLoading(boolean loading) {
        delegate.setLoading(loading);
    }

    @Override
    public void setShowing(boolean showing) {
        delegate.setShowing(showing);
    }

    @Override
    public void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
        // Runs on every setEnabled call, whatever the value passed.
        listener.onAdClick();
    }

    @Override
    public void reset() {
        // getClass only throws if delegate is null; nothing is forwarded.
        delegate.getClass();
    }
}
