/*
 * Wraps a rewarded show listener, passing rewards, dismissals and failures on to it, and records a
 * tracking event with the screen name for each failure.
 */
package com.google.sdk_bmik;

import listener.AdsShowListener;
import kotlin.Pair;

public final class RewardedShowListenerWrapper implements AdsShowListener {
    public final AdsShowListener delegate;
    public final String screenName;

    public RewardedShowListenerWrapper(AdsShowListener adsShowListener, String screenName) {
        delegate = adsShowListener;
        this.screenName = screenName;
    }

    @Override
    public void onAdsRewarded() {
        delegate.onAdsRewarded();
    }

    /**
     * The showed event is not forwarded to the wrapped listener.
     */
    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdsDismiss() {
        delegate.onAdsDismiss();
    }

    /**
     * The delegate is called with no null check, so it must be non-null.
     */
    @Override
    public void onAdsShowFail(int i) {
        delegate.onAdsShowFail(i);
        TrackingLogger.trackCustomizedEvent(null, "ikshowad_track", new Pair("adNetwork", "preShow"), new Pair("adFormat", "Rewarded"), new Pair("code", String.valueOf(i)), new Pair("screen", screenName));
    }
}
