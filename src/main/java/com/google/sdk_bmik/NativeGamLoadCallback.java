/*
 * Handles the result of an Ad Manager native load started by NativeAdController. A failure logs
 * and tells the load callback at once. A success checks again that the controller's Ad Manager
 * loader holds an ad, tags the state tracker with the AD_MANAGER name and the
 * NATIVE_ADMANAGER_NORMAL script, and shows the ad full size in the given view group. If nothing
 * is there to show, the load is reported as failed.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import adlistener.AdListener2;

public final class NativeGamLoadCallback implements AdLoadListener {
    public final AdListener2 callback;
    public final NativeAdController controller;
    public final Context context;
    public final AdsDetail detail;
    public final IkmWidgetAdView adView;
    public final AdStateController listener;
    public final IkmWidgetAdLayout layout;
    public final String placement;
    /**
     * Wrapped in a NativeAdShowListener with the placement when the ad is shown, not used on its
     * own.
     */
    public final AdLoadListener visibilityListener;
    public final BaseAdsTracker tracker;
    public final ViewGroup viewGroup;
    public final String screenName;

    public NativeGamLoadCallback(Context context, ViewGroup viewGroup, AdCallbackForwarder adCallbackForwarder, NativeAdsStateTracker stateTracker, AdViewVisibilityListener adViewVisibilityListener, AdListener2 adsLoadCallback, AdsDetail adsDetail, NativeAdController nativeAdsController, IkmWidgetAdLayout ikmWidgetAdLayout, IkmWidgetAdView ikmWidgetAdView, String placement, String screenName) {
        this.placement = placement;
        this.callback = adsLoadCallback;
        this.controller = nativeAdsController;
        this.tracker = stateTracker;
        this.context = context;
        this.viewGroup = viewGroup;
        this.screenName = screenName;
        this.layout = ikmWidgetAdLayout;
        this.adView = ikmWidgetAdView;
        this.detail = adsDetail;
        this.listener = adCallbackForwarder;
        this.visibilityListener = adViewVisibilityListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        r1.a_2.n("NativeAdsController_ loadBackup1 gam s:", this.placement, ",GAM no ad to show");
        this.callback.onAdsLoadFail();
    }

    @Override
    public final void onAdLoaded(boolean z) {
        r1.a_2.n("NativeAdsController_ loadBackup1 gam s:", this.placement, ",GAM onAdLoaded");
        // The success flag z is not trusted; only the loader's hasLoadedAd decides whether to
        // show.
        if (NativeAdController.getGamControllerOf(this.controller).hasLoadedAd()) {
            this.tracker.setAdsName(AdsName.AD_MANAGER.getValue());
            this.tracker.setScriptName(AdsScriptName.NATIVE_ADMANAGER_NORMAL);
            NativeGamAds gamAds = NativeAdController.getGamControllerOf(this.controller);
            Context context = this.context;
            ViewGroup viewGroup = this.viewGroup;
            String placement = this.placement;
            // The placement is used both as the screen argument and in the show listener;
            // screenName is passed separately for tracking.
            gamAds.showNativeAdmobAdsFull(context, viewGroup, placement, this.screenName, this.layout, this.adView, this.detail, this.listener, new NativeAdShowListener(placement, this.visibilityListener));
            // The return keeps a successful show from also reaching the failure call below.
            return;
        }
        AdListener2 adsLoadCallback = this.callback;
        // Reached when a success was reported but the loader holds no ad, so the caller hears of a
        // failure.
        adsLoadCallback.onAdsLoadFail();
    }
}
