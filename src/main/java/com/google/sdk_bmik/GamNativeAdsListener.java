/*
 * Logs the GAM result of a native backup load for a placement. It then forwards the unchanged flag
 * to an optional backup listener. When that listener is null, only the log line is written.
 */
package com.google.sdk_bmik;


public final class GamNativeAdsListener implements AdLoadListener {

    public final String placementName;
    /**
     * May be null; both callbacks check it before forwarding.
     */
    public final AdLoadListener backupListener;

    public GamNativeAdsListener(String placementName, AdLoadListener backupListener) {
        this.placementName = placementName;
        this.backupListener = backupListener;
    }

    @Override
    public void onAdFailedToLoad(boolean z) {
        AdLog.logMessage("NativeAdsController_ loadBackup1 s:", this.placementName, ",GAM onAdFailedToLoad");
        AdLoadListener adsLoadListener = this.backupListener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdFailedToLoad(z);
        }
    }

    @Override
    public void onAdLoaded(boolean z) {
        AdLog.logMessage("NativeAdsController_ loadBackup1 s:", this.placementName, ",GAM onAdLoaded");
        AdLoadListener adsLoadListener = this.backupListener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdLoaded(z);
        }
    }
}
