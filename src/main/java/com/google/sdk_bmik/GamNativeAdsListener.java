package com.google.sdk_bmik;

import util.AppLogger;

/**
 * Logs GAM native load results for the placement and forwards them unchanged to an optional backup
 * listener. When the backup listener is null, it only logs.
 */
public final class GamNativeAdsListener implements AdsLoadListener {

    public final String placementName;
    public final AdsLoadListener backupListener;

    public GamNativeAdsListener(String placementName, AdsLoadListener backupListener) {
        this.placementName = placementName;
        this.backupListener = backupListener;
    }

    @Override
    public void onAdFailedToLoad(boolean z) {
        AppLogger.logMessage("NativeAdsController_ loadBackup1 s:", this.placementName, ",GAM onAdFailedToLoad");
        AdsLoadListener adsLoadListener = this.backupListener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdFailedToLoad(z);
        }
    }

    @Override
    public void onAdLoaded(boolean z) {
        AppLogger.logMessage("NativeAdsController_ loadBackup1 s:", this.placementName, ",GAM onAdLoaded");
        AdsLoadListener adsLoadListener = this.backupListener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdLoaded(z);
        }
    }
}
