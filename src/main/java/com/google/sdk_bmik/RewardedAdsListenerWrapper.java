/*
 * Wraps an AdsShowListener for a rewarded ad on a named screen and forwards dismiss, reward and
 * show-fail events. Show failures are also sent to TrackingLogger as an "ikshowad_track" event
 * carrying the error code and the screen.
 */
package com.google.sdk_bmik;

import listener.AdsShowListener;

public final class RewardedAdsListenerWrapper implements AdsShowListener {

    public final AdsShowListener adsShowListener;
    public final String screenName;

    public RewardedAdsListenerWrapper(AdsShowListener adsShowListener, String screenName) {
        this.adsShowListener = adsShowListener;
        this.screenName = screenName;
    }

    @Override
    public void onAdsShowFail(int i) {
        // Forwarded before tracking; a code of 3, for example, is sent as the string "3" under
        // "code".
        this.adsShowListener.onAdsShowFail(i);

        TrackingLogger.trackCustomizedEvent(
                null,
                "ikshowad_track",
                new kotlin.Pair("adNetwork", "preShow"),
                new kotlin.Pair("adFormat", "Rewarded"),
                new kotlin.Pair("code", String.valueOf(i)),
                new kotlin.Pair("screen", this.screenName));

    }

    @Override
    public void onAdsRewarded() {
        this.adsShowListener.onAdsRewarded();
    }

    /**
     * Showed events are not passed on to the wrapped listener.
     */
    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdsDismiss() {
        this.adsShowListener.onAdsDismiss();
    }
}
