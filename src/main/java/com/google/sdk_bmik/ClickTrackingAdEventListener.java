/*
 * Forwards ad state changes to a rewarded ad tracker and, on each enabled-state change, also
 * reports an ad click to the callback.
 */
package com.google.sdk_bmik;

import adlistener.AdListener2;

public final class ClickTrackingAdEventListener extends AdStateController {

    public final AdListener2 callback;
    public final RewardedAdTracker tracker;

    public ClickTrackingAdEventListener(RewardedAdTracker tracker, AdListener2 callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public void setEnabled(boolean flag) {
        this.tracker.setEnabled(flag);
        // Runs after the tracker update for either flag value, so both true and false report a
        // click.
        this.callback.onAdClick();
    }

    @Override
    public void setLoading(boolean flag) {
        this.tracker.setLoading(flag);
    }

    @Override
    public void setShowing(boolean flag) {
        this.tracker.setShowing(flag);
    }

    /**
     * Does nothing, so the tracker's state is left as it was.
     */
    @Override
    public void reset() {
    }
}
