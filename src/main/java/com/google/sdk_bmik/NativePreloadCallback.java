/*
 * Ends a native preload by telling an optional AdsLoadCallback whether it loaded or failed. A null
 * callback is allowed and simply skipped.
 */
package com.google.sdk_bmik;

public final class NativePreloadCallback implements AdLoadListener {

    public final callbacks.AdsLoadCallback callback;


    public NativePreloadCallback(callbacks.AdsLoadCallback adsLoadCallback) {
        this.callback = adsLoadCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean bol) {
        // On both paths the caller is notified before the debug log, and the boolean flag is
        // ignored.
        callbacks.AdsLoadCallback adsLoadCallback = this.callback;
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoadFail();
        }
        AdLog.logDebugIfEnabled("NativeAdsController_ preloadAd fail");
    }

    @Override
    public final void onAdLoaded(boolean bol) {
        callbacks.AdsLoadCallback adsLoadCallback = this.callback;
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoaded();
        }
        AdLog.logDebugIfEnabled("NativeAdsController_ preloadAd1 loaded");
    }
}
