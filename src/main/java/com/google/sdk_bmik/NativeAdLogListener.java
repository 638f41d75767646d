/*
 * Logs each native load result with adTag and passes it, with the same isLoading value, to an
 * optional AdViewVisibilityListener.
 */
package com.google.sdk_bmik;


public final class NativeAdLogListener implements AdLoadListener {

    /**
     * Included in every log line to show which ad the result belongs to.
     */
    public final String adTag;
    public final AdViewVisibilityListener callback;

    public NativeAdLogListener(String adTag, AdViewVisibilityListener callback) {
        this.adTag = adTag;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(boolean isLoading) {
        AdLog.log("NativeAdsController_ rLod showNativeAdmobCustom ga s:", adTag, ", onAdFailedToLoad");
        AdViewVisibilityListener adViewVisibilityListener = callback;
        // With a null listener the result is only logged.
        if (adViewVisibilityListener != null) {
            adViewVisibilityListener.onAdFailedToLoad(isLoading);
        }
    }

    @Override
    public void onAdLoaded(boolean isLoading) {
        AdLog.log("NativeAdsController_ rLod showNativeAdmobCustom ga s:", adTag, ", onAdLoaded");
        AdViewVisibilityListener adViewVisibilityListener = callback;
        // The isLoading value is passed on unchanged.
        if (adViewVisibilityListener != null) {
            adViewVisibilityListener.onAdLoaded(isLoading);
        }
    }
}
