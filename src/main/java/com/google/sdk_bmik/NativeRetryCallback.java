/*
 * Gives a native preload one more try. On failure it asks the controller's AdMob sub-controller to
 * preload the same request again, while on success it reports onAdsLoaded directly.
 */
package com.google.sdk_bmik;

import android.content.Context;

public final class NativeRetryCallback implements AdLoadListener {

    public final NativeAdController controller;
    public final Context context;
    public final NativeAdsRequest request;
    public final callbacks.AdsLoadCallback callback;


    public NativeRetryCallback(NativeAdController nativeAdController, Context context, NativeAdsRequest nativeAdsRequest, callbacks.AdsLoadCallback adsLoadCallback) {
        this.controller = nativeAdController;
        this.context = context;
        this.request = nativeAdsRequest;
        this.callback = adsLoadCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean bol) {
        AdLog.logDebugIfEnabled("NativeAdsController_ preloadAd fail0");
        // The retry reports through NativePreloadCallback, which tells the same caller its result
        // and does not retry again, so these two classes together try a request at most twice.
        this.controller.getAdmobController().preloadAd(this.context, this.request, new NativePreloadCallback(this.callback));
    }

    @Override
    public final void onAdLoaded(boolean bol) {
        callbacks.AdsLoadCallback adsLoadCallback = this.callback;
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsLoaded();
        }
        AdLog.logDebugIfEnabled("NativeAdsController_ preloadAd2 loaded");
    }
}
