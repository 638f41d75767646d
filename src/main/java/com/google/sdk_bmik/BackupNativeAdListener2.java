/*
 * Wraps an AdLoadListener so that each load success or failure is first logged with the caller's
 * tag and then passed on unchanged.
 */
package com.google.sdk_bmik;


public final class BackupNativeAdListener2 implements AdLoadListener {
    /**
     * May be null; both callbacks check it before forwarding.
     */
    public final AdLoadListener delegate;
    /**
     * Inserted into every log line to identify which load request reported.
     */
    public final String tag;

    public BackupNativeAdListener2(String str, AdLoadListener adLoadListener) {
        this.tag = str;
        this.delegate = adLoadListener;
    }

    @Override
    public final void onAdLoaded(boolean z) {
        // Logs before forwarding, so the entry appears even when no delegate is set.
        AdLog.log("NativeAdsController_  loadBackup1 s:", this.tag, ",AD_MOB onAdLoaded");
        AdLoadListener adLoadListener = this.delegate;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(z);
        }
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        AdLog.log("NativeAdsController_  loadBackup1 s:", this.tag, ",AD_MOB onAdFailedToLoad");
        AdLoadListener adLoadListener = this.delegate;
        if (adLoadListener != null) {
            adLoadListener.onAdFailedToLoad(z);
        }
    }
}
