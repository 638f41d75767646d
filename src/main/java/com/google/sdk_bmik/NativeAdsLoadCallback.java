/*
 * Logs each native load outcome with the slot name and forwards it to an optional
 * AdViewVisibilityListener.
 */
package com.google.sdk_bmik;


public final class NativeAdsLoadCallback implements AdLoadListener {
    public final String slotName;
    public final AdViewVisibilityListener listener;

    public NativeAdsLoadCallback(String slotName, AdViewVisibilityListener listener) {
        this.slotName = slotName;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(boolean z) {
        AdLog.log("NativeAdsController_ rLod showNativeAdmobCustom ga2 s:", this.slotName, ", onAdLoaded");
        AdViewVisibilityListener visibilityListener = listener;
        if (visibilityListener != null) {
            // The flag z is passed through as received, not replaced by false.
            visibilityListener.onAdLoaded(z);
        }
    }

    @Override
    public void onAdFailedToLoad(boolean z) {
        // Both outcomes use the same log prefix; only the suffix differs, so the two can be told
        // apart in logs.
        AdLog.log("NativeAdsController_ rLod showNativeAdmobCustom ga2 s:", this.slotName, ", onAdFailedToLoad");
        AdViewVisibilityListener visibilityListener = listener;
        if (visibilityListener != null) {
            visibilityListener.onAdFailedToLoad(z);
        }
    }
}
