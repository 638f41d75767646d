/*
 * Chooses between two native ad paths after an earlier load step reports. On success it asks the
 * controller's GAM loader to show a full native AdMob ad in container, wrapping listener in a
 * NativeAdsLoadCallback keyed by placement. On failure it calls
 * NativeAdController.loadBackupNativeLayout with all stored state. The twelve values are captured
 * at construction; adsRequest and callback are used only on the failure path.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import ads.ui.ForwardingAdListener;
import adlistener.AdListener2;

final public class BannerFallbackCallback implements AdLoadListener {

    public final NativeAdController adManager;
    public final Context context;
    public final AdCallbackForwarder adConfig;
    public final String placement;
    /**
     * Stored as AdListener2 even though the constructor takes a ForwardingAdListener.
     */
    public final AdListener2 callback;
    public final AdViewHolder adsRequest;
    public final ViewGroup container;
    public final String adId;
    public final IkmWidgetAdLayout adLayout;
    public final IkmWidgetAdView adView;
    public final AdViewVisibilityListener listener;
    public final AdsDetail adDetail;

    public BannerFallbackCallback(NativeAdController controller, Context context, AdCallbackForwarder config, String placement, ForwardingAdListener callback, AdViewHolder request,
                           ViewGroup container, String id, IkmWidgetAdLayout adLayout, IkmWidgetAdView adView, AdViewVisibilityListener listener, AdsDetail adDetail) {
        this.adManager = controller;
        this.context = context;
        this.adConfig = config;
        this.placement = placement;
        this.callback = callback;
        this.adsRequest = request;
        this.container = container;
        this.adId = id;
        this.adLayout = adLayout;
        this.adView = adView;
        this.listener = listener;
        this.adDetail = adDetail;
    }

    @Override
    public void onAdLoaded(boolean z) {
        NativeGamAds backupAdmobRef = adManager.getGamController();
        Context context = this.context;
        ViewGroup container = this.container;
        // The flag z is ignored. The GAM loader receives its own NativeAdsLoadCallback, so
        // listener hears the outcome of this show.
        backupAdmobRef.showNativeAdmobAdsFull(context, container, this.placement, this.adId, this.adLayout, this.adView, this.adDetail, this.adConfig, new NativeAdsLoadCallback(this.placement, this.listener));
    }

    @Override
    public void onAdFailedToLoad(boolean z) {
        // The flag z is ignored here as well; every stored value is handed over in one call.
        NativeAdController.loadBackupNativeLayout(context, container, adConfig, adsRequest, listener, callback, adDetail, adManager, adLayout, adView, placement, adId);
    }
}
