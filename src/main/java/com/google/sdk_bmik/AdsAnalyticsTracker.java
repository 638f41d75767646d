package com.google.sdk_bmik;

/**
 * Written for this build from its implementers (CoreInterstitialCallback, AdMobCoreCallback,
 * RewardedAdListener) and callers: interstitial and rewarded ad events, each with the ad key, the ad
 * network name and the tracking screen. For a rewarded ad, onAdDisplayed marks the reward earned.
 */
public interface AdsAnalyticsTracker {

    /** A load has started; implementers so far ignore it. */
    default void onAdsStartLoad(String param, String typeAds, String trackingScreen) {
    }

    void onAdLoaded(String param, String typeAds, String trackingScreen);

    void onAdDisplayed(String param, String typeAds, String trackingScreen);

    void onAdDismissed(String param, String typeAds, String trackingScreen);

    void onAdFailed(String param, String typeAds, String trackingScreen);

    void onAdShowFailed(String param, String typeAds, String trackingScreen);

    /** The names the rewarded callbacks use for the events above. */
    default void trackLoad(String param, String typeAds, String trackingScreen) {
        onAdLoaded(param, typeAds, trackingScreen);
    }

    default void trackDismiss(String param, String typeAds, String trackingScreen) {
        onAdDismissed(param, typeAds, trackingScreen);
    }

    default void trackClosed(String param, String typeAds, String trackingScreen) {
        onAdDismissed(param, typeAds, trackingScreen);
    }

    default void trackShowFail(String param, String typeAds, String trackingScreen) {
        onAdShowFailed(param, typeAds, trackingScreen);
    }
}
