/*
 * Decorates an AdLoadListener so that the AdmobNativeAds holder's loading flag is cleared whenever
 * a load finishes, successful or not, while still forwarding the result.
 */
package com.google.sdk_bmik;

public final class LoadStateResetListener implements AdLoadListener {
    public final AdLoadListener delegate;
    public final AdmobNativeAds stateHolder;

    public LoadStateResetListener(AdLoadListener adLoadListener, AdmobNativeAds adsHelper) {
        this.delegate = adLoadListener;
        this.stateHolder = adsHelper;
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdLoaded(boolean z) {
        AdLoadListener adLoadListener = this.delegate;
        if (adLoadListener != null) {
            // On success the delegate runs first, so it still sees the holder marked as loading.
            adLoadListener.onAdLoaded(z);
        }
        this.stateHolder.setLoading(false);
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdFailedToLoad(boolean z) {
        // On failure the flag is cleared before forwarding, so the delegate may start a new load
        // immediately.
        this.stateHolder.setLoading(false);
        AdLoadListener adLoadListener = this.delegate;
        if (adLoadListener != null) {
            adLoadListener.onAdFailedToLoad(z);
        }
    }
}
