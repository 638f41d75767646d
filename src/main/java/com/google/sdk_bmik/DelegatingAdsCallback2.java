/*
 * Wraps an optional AdLoadListener and clears the NativeGamAds loader's loading flag when a load
 * ends. The flag is cleared whether the load succeeded or failed. The delegate may be null, but
 * the loader must not be.
 */
package com.google.sdk_bmik;

public final class DelegatingAdsCallback2 implements AdLoadListener {

    public final AdLoadListener delegate;

    public final NativeGamAds loader;

    public DelegatingAdsCallback2(AdLoadListener adsLoadListener, NativeGamAds nativeGamAds) {
        this.delegate = adsLoadListener;
        this.loader = nativeGamAds;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        this.loader.setLoading(false);
        AdLoadListener adsLoadListener = this.delegate;
        if (adsLoadListener != null) {
            adsLoadListener.onAdFailedToLoad(z);
        }
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener adsLoadListener = this.delegate;
        if (adsLoadListener != null) {
            adsLoadListener.onAdLoaded(z);
        }
        this.loader.setLoading(false);
    }
}
