/*
 * Forwards loading, showing and enabled calls unchanged to an ActionAdsLoadCallback; reset
 * forwards nothing.
 */
package com.google.sdk_bmik;

public final class DelegatingAdEventListener3 extends AdStateController {

    public final ActionAdsLoadCallback delegate;

    public DelegatingAdEventListener3(ActionAdsLoadCallback delegate) {
        this.delegate = delegate;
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
    }

    @Override
    public void reset() {
        // getClass acts only as a null check on delegate.
        delegate.getClass();
    }
}
