/*
 * Forwards the enabled, loading and showing state changes of an ad state controller to a
 * collapsible banner delegate.
 */
package com.google.sdk_bmik;

public final class CollapsibleBannerListener extends AdStateController {

    public final CollapsibleBannerDelegate delegate;

    public CollapsibleBannerListener(CollapsibleBannerDelegate delegate) {
        this.delegate = delegate;
    }


    @Override
    public void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }


    @Override
    public void setLoading(boolean loading) {
        delegate.setLoading(loading);
    }

    @Override
    public void setShowing(boolean showing) {
        delegate.setShowing(showing);
    }

    /**
     * Reset leaves the delegate untouched, so no state is cleared here.
     */
    @Override
    public void reset() {
    }
}
