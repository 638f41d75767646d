/*
 * Handles the outcome of a native ad load for a widget layout. On success it asks the controller's
 * getGamController() object to show the ad full-size in the container. On failure it passes the
 * captured values to the controller's backup native layout loader. All twelve values are captured
 * at construction; the failure path also uses the listener and view holder, which the success path
 * does not.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import ads.ui.EmptyAdListenerB;
import adlistener.AdListener2;

public final class IkmWidgetLoadListener implements AdLoadListener {
    public final NativeAdController manager;
    public final Context context;
    public final BannerFloorConfig loader;
    public final String adKey;
    public final AdListener2 listener;
    public final NativeViewHolder viewHolder;
    public final ViewGroup container;
    public final String placement;
    public final IkmWidgetAdLayout adLayout;
    public final IkmWidgetAdView adView;
    public final AdCallbackHolder adsCallback;
    public final AdsDetail adDetail;

    public IkmWidgetLoadListener(NativeAdController manager, Context context, BannerFloorConfig loader, String adKey, EmptyAdListenerB listener, NativeViewHolder viewHolder, ViewGroup container, String placement, IkmWidgetAdLayout adLayout, IkmWidgetAdView adView, AdCallbackHolder adsCallback, AdsDetail adDetail) {
        this.manager = manager;
        this.context = context;
        this.loader = loader;
        this.adKey = adKey;
        this.listener = listener;
        this.viewHolder = viewHolder;
        this.container = container;
        this.placement = placement;
        this.adLayout = adLayout;
        this.adView = adView;
        this.adsCallback = adsCallback;
        this.adDetail = adDetail;
    }

    @Override
    public void onAdFailedToLoad(boolean flag) {
        NativeAdController manager = this.manager;
        Context context = this.context;
        BannerFloorConfig loader = this.loader;
        String adKey = this.adKey;
        AdListener2 listener = this.listener;
        NativeViewHolder viewHolder = this.viewHolder;
        ViewGroup container = this.container;
        String placement = this.placement;
        IkmWidgetAdLayout adLayout = this.adLayout;
        IkmWidgetAdView adView = this.adView;
        NativeAdController.loadBackupNativeLayout(context, container, loader, viewHolder, adsCallback, listener, adDetail, manager, adLayout, adView, adKey, placement);
    }

    @Override
    public void onAdLoaded(boolean flag) {
        NativeGamAds adsLoadingDialog = this.manager.getGamController();
        Context context = this.context;
        ViewGroup container = this.container;
        String adKey = this.adKey;
        // A new NativeAdForwarder holding the ad key and callback holder is created for each call
        // and passed as the last argument, alongside the floor config.
        adsLoadingDialog.showNativeAdsFull(context, container, adKey, this.placement, this.adLayout, this.adView, this.adDetail, loader, new NativeAdForwarder(adKey, this.adsCallback));
    }
}
