/*
 * Contract for reporting each stage of an ad's load and show lifecycle, with an ad name, a screen
 * and, for every stage except the start of a load, an extra value.
 */
package com.google.sdk_bmik;

public interface AdsTrackingCallback {
    /**
     * The only stage reported without an extra value.
     */
    void startLoad(String adsName, String trackingScreen);

    void trackClicked(String adsName, String trackingScreen, String extraValue);

    void trackClose(String adsName, String trackingScreen, String extraValue);

    void trackImpression(String adsName, String trackingScreen, String extraValue);

    void trackLoadFail(String adsName, String trackingScreen, String extraValue);

    void trackLoaded(String adsName, String trackingScreen, String extraValue);

    void trackShowFail(String adsName, String trackingScreen, String extraValue);

    void trackShowed(String adsName, String trackingScreen, String extraValue);
}
