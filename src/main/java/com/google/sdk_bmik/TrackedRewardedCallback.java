/*
 * Wraps an AdsShowListener for a rewarded ad. Dismiss and reward pass straight through, and
 * onAdShowed is swallowed. A show failure goes to the delegate and is then tracked as
 * "ikshowad_track" with format "Rewarded" and the tracking screen. The delegate is not
 * null-checked, so it must be set.
 */
package com.google.sdk_bmik;

import listener.AdsShowListener;

public final class TrackedRewardedCallback implements AdsShowListener {
    public final AdsShowListener delegate;
    public final String trackingScreen;

    public TrackedRewardedCallback(AdsShowListener adsShowListener, String trackingScreen) {
        this.delegate = adsShowListener;
        this.trackingScreen = trackingScreen;
    }

    @Override
    public final void onAdShowed() {
    }

    @Override
    public final void onAdsDismiss() {
        this.delegate.onAdsDismiss();
    }

    @Override
    public final void onAdsRewarded() {
        this.delegate.onAdsRewarded();
    }

    @Override
    public final void onAdsShowFail(int i) {
        this.delegate.onAdsShowFail(i);
        // Tracking runs after the delegate, so if the delegate throws, the event is not sent. The
        // context passed is null.
        TrackingLogger.trackCustomizedEvent(null, "ikshowad_track", new kotlin.Pair("adNetwork", "preShow"), new kotlin.Pair("adFormat", "Rewarded"), new kotlin.Pair("code", String.valueOf(i)), new kotlin.Pair("screen", this.trackingScreen));
    }
}
