/*
 * Adapts state-controller calls to an ads action tracker, mapping enabled to a click, loading to a
 * close and showing to an impression, each passing its flag through.
 */
package com.google.sdk_bmik;

public final class DelegatingAdEventListener2 extends AdStateController {
    public final AdsActionTracker wrapped;

    public DelegatingAdEventListener2(AdsActionTracker wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final void setEnabled(boolean onAdsFailedToShow) {
        wrapped.onAdClicked(onAdsFailedToShow);
    }

    @Override
    public final void setLoading(boolean onAdsDismiss) {
        wrapped.onAdClosed(onAdsDismiss);
    }

    @Override
    public final void setShowing(boolean onAdsShowed) {
        wrapped.onAdImpression(onAdsShowed);
    }

    @Override
    public final void reset() {
        // Reset forwards no event to the tracker.
        wrapped.getClass();
    }
}
