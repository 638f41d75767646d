/*
 * Wraps a native-ad load listener for a backup load on one screen. Each outcome is logged with the
 * screen name, and the same preload flag is then passed on to the delegate.
 */
package com.google.sdk_bmik;


public final class BackupNativeAdCallback implements AdLoadListener {
    public final String screen;
    public final AdLoadListener delegate;

    public BackupNativeAdCallback(String screen, AdLoadListener delegate) {
        this.screen = screen;
        this.delegate = delegate;
    }

    @Override
    public final void onAdFailedToLoad(boolean isPreload) {
        AdLog.log("NativeAdsController_  loadBackup1 s:", this.screen, ",AD_MOB onAdFailedToLoad");
        AdLoadListener adLoadListener = this.delegate;
        // A null delegate is allowed; the event is then only logged.
        if (adLoadListener != null) {
            adLoadListener.onAdFailedToLoad(isPreload);
        }
    }

    @Override
    public final void onAdLoaded(boolean isPreload) {
        AdLog.log("NativeAdsController_  loadBackup1 s:", this.screen, ",AD_MOB onAdLoaded");
        AdLoadListener adLoadListener = this.delegate;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(isPreload);
        }
    }
}
