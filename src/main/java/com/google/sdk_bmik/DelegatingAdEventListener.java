/*
 * Passes each enabled, loading and showing change straight to a basic ad tracker.
 */
package com.google.sdk_bmik;

public final class DelegatingAdEventListener extends AdStateController {

    public final BasicAdTracker adTracker;

    public DelegatingAdEventListener(BasicAdTracker adTracker) {
        this.adTracker = adTracker;
    }

    @Override
    public void setEnabled(boolean flag) {
        this.adTracker.setEnabled(flag);
    }

    @Override
    public void setLoading(boolean flag) {
        this.adTracker.setLoading(flag);
    }

    @Override
    public void setShowing(boolean flag) {
        this.adTracker.setShowing(flag);
    }

    /**
     * Does nothing, so a reset leaves the tracker's current state in place.
     */
    @Override
    public void reset() {
    }
}
