/*
 * Sits between a native custom-layout load and an optional downstream listener, and adds nothing
 * to the result itself.
 */
package com.google.sdk_bmik;

/**
 * Logs each load result with the ad tag and passes the same flag on to an optional AdLoadListener.
 */
public final class CustomLayoutLoadCallback implements AdLoadListener {

    public final String adsTag;
    public final AdLoadListener callback;


    /**
     * str is stored as adsTag and is passed with both events. adLoadCallback may be null, in which
     * case the events go no further.
     */
    public CustomLayoutLoadCallback(String str, AdLoadListener adLoadCallback) {
        this.adsTag = str;
        this.callback = adLoadCallback;
    }


    @Override
    public final void onAdFailedToLoad(boolean bol) {
        // The call carrying the tag runs before the null check, so it happens even when there is
        // no downstream listener.
        r1.a_2.n("NativeAdsController_ showNativeAdsCustomLayout s:", this.adsTag, ", onAdFailedToLoad");
        AdLoadListener adLoadCallback = this.callback;
        if (adLoadCallback != null) {
            adLoadCallback.onAdFailedToLoad(bol);
        }
    }

    @Override
    public final void onAdLoaded(boolean bol) {
        r1.a_2.n("NativeAdsController_ showNativeAdsCustomLayout s:", this.adsTag, ", onAdLoaded");
        AdLoadListener adLoadCallback = this.callback;
        if (adLoadCallback != null) {
            adLoadCallback.onAdLoaded(bol);
        }
    }
}
