/*
 * Relays banner load results to an optional AdLoadListener and then, whatever the outcome, clears
 * the loading flag on the BannerAdsMob. The BannerAdsMob must not be null, because both paths call
 * it.
 */
package com.google.sdk_bmik;

public final class AdsCompletionListener implements AdLoadListener {

    public final AdLoadListener listener;
    public final BannerAdsMob completionCallback;

    public AdsCompletionListener(AdLoadListener adsLoadListener, BannerAdsMob completionCallback) {
        this.listener = adsLoadListener;
        this.completionCallback = completionCallback;
    }

    @Override
    public void onAdLoaded(boolean z) {
        AdLoadListener adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdLoaded(z);
        }
        // Cleared only after the listener has run, so the banner still reads as loading while the
        // callback executes.
        completionCallback.setLoading(false);
    }

    @Override
    public void onAdFailedToLoad(boolean z) {
        AdLoadListener adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            // Failure is always forwarded as false, whatever value z arrived with.
            adsLoadListener.onAdFailedToLoad(false);
        }
        completionCallback.setLoading(false);
    }
}
