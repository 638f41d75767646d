package com.google.sdk_bmik;

/**
 * Told the events of one AppLovin MAX full-screen ad (interstitial or rewarded) by the SDK's MAX
 * loaders: loaded, load failed, shown, show failed, impression, click, dismiss and reward.
 */
public interface MaxAdsEventListener {
    void onLoaded(String adsName, String trackingScreen, String scriptName);

    void onLoadFailed(String adsName, String trackingScreen, String scriptName);

    void onShowed(String adsName, String trackingScreen, String scriptName);

    void onShowFailed(String adsName, String trackingScreen, String scriptName);

    void onImpression(String adsName, String trackingScreen, String scriptName);

    void onClicked(String adsName, String trackingScreen, String scriptName);

    void onDismissed(String adsName, String trackingScreen, String scriptName);

    void onRewarded(String adsName, String trackingScreen);
}
