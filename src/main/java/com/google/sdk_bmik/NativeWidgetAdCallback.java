/*
 * Receives the outcome of an AdMob native ad load for a widget layout and routes it. On failure,
 * every captured value plus the controller goes to the static NativeAdController.onAdmobLoadFail.
 * On success, the controller's AdmobNativeAds is asked to show the ad through showNativeAdsFull in
 * the container, with a new WidgetAdShowListener built from the placement and the outer load
 * listener.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import ads.ui.EmptyAdListenerB;

public final class NativeWidgetAdCallback implements AdLoadListener {
    /**
     * Set from an EmptyAdListenerB; only the failure path reads it.
     */
    public final adlistener.AdListener2 callback;
    public final Context context;
    public final IkmWidgetAdLayout layout;
    public final ViewGroup container;
    public final NativeAdLoader loader;
    public final NativeAdController manager;
    /**
     * Like callback, read only on the failure path.
     */
    public final NativeCustomLayoutAdListener widgetCallback;
    /**
     * Outer load listener: passed to onAdmobLoadFail on failure, wrapped in a WidgetAdShowListener
     * on success.
     */
    public final AdLoadListener options;
    public final IkmWidgetAdView adView;
    public final AdsDetail adsDetail;
    public final String placement;
    public final String adUnitId;

    /**
     * Constructor order differs from both field order and onAdmobLoadFail order; str is the
     * placement and str2 the ad unit id, and both are plain Strings, so swapping them compiles but
     * mixes the values.
     */
    public NativeWidgetAdCallback(NativeAdController nativeAdController, Context context, NativeAdLoader nativeAdLoader, String str, EmptyAdListenerB emptyAdListenerB, NativeCustomLayoutAdListener nativeCustomLayoutAdListener, ViewGroup viewGroup, String str2, IkmWidgetAdLayout ikmWidgetAdLayout, IkmWidgetAdView ikmWidgetAdView, AdLoadListener adLoadCallback, AdsDetail adsDetail) {
        this.manager = nativeAdController;
        this.context = context;
        this.loader = nativeAdLoader;
        this.placement = str;
        this.callback = emptyAdListenerB;
        this.widgetCallback = nativeCustomLayoutAdListener;
        this.container = viewGroup;
        this.adUnitId = str2;
        this.layout = ikmWidgetAdLayout;
        this.adView = ikmWidgetAdView;
        this.options = adLoadCallback;
        this.adsDetail = adsDetail;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        NativeAdController nativeAdController = this.manager;
        Context context = this.context;
        NativeAdLoader nativeAdLoader = this.loader;
        String str = this.placement;
        adlistener.AdListener2 adsLoadCallback = this.callback;
        NativeCustomLayoutAdListener nativeCustomLayoutAdListener = this.widgetCallback;
        ViewGroup viewGroup = this.container;
        String str2 = this.adUnitId;
        IkmWidgetAdLayout ikmWidgetAdLayout = this.layout;
        IkmWidgetAdView ikmWidgetAdView = this.adView;
        AdLoadListener adLoadCallback = this.options;
        AdsDetail adsDetail = this.adsDetail;
        // The static call needs the controller passed in, and its order is context, container,
        // loader, widget listener, outer listener, ads callback, detail, controller, layout, view,
        // placement, ad unit id.
        NativeAdController.onAdmobLoadFail(context, viewGroup, nativeAdLoader, nativeCustomLayoutAdListener, adLoadCallback, adsLoadCallback, adsDetail, nativeAdController, ikmWidgetAdLayout, ikmWidgetAdView, str, str2);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdmobNativeAds admobController = this.manager.getAdmobController();
        Context context = this.context;
        ViewGroup viewGroup = this.container;
        String str = this.placement;
        String str2 = this.adUnitId;
        IkmWidgetAdLayout ikmWidgetAdLayout = this.layout;
        IkmWidgetAdView ikmWidgetAdView = this.adView;
        AdsDetail adsDetail = this.adsDetail;
        NativeAdLoader nativeAdLoader = this.loader;
        AdLoadListener adLoadCallback = this.options;
        // The show listener receives only the placement and the outer listener, not the widget
        // callbacks.
        WidgetAdShowListener showListener = new WidgetAdShowListener(str, adLoadCallback);
        admobController.showNativeAdsFull(context, viewGroup, str, str2, ikmWidgetAdLayout, ikmWidgetAdView, adsDetail, nativeAdLoader, showListener);
    }
}
