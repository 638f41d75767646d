/*
 * Logs each load result for a native custom-layout placement, tagged with the placement name. It
 * then forwards the same flag to an optional AdViewVisibilityListener. With a null listener, only
 * the log line is written.
 */
package com.google.sdk_bmik;


public final class CustomLayoutAdsListener implements AdLoadListener {

    public final String placementName;
    public final AdViewVisibilityListener listener;

    public CustomLayoutAdsListener(String placementName, AdViewVisibilityListener listener) {
        this.placementName = placementName;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(boolean z) {
        AdLog.logMessage("NativeAdsController_ showNativeAdsCustomLayout s:", this.placementName, ", onAdFailedToLoad");
        AdViewVisibilityListener adsListener = this.listener;
        if (adsListener != null) {
            adsListener.onAdFailedToLoad(z);
        }
    }

    @Override
    public void onAdLoaded(boolean z) {
        // Logging comes first, so the log line precedes any work the listener does.
        AdLog.logMessage("NativeAdsController_ showNativeAdsCustomLayout s:", this.placementName, ", onAdLoaded");
        AdViewVisibilityListener adsListener = this.listener;
        if (adsListener != null) {
            adsListener.onAdLoaded(z);
        }
    }
}
