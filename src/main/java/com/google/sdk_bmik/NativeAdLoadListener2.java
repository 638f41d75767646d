/*
 * Load listener for a widget native ad slot that keeps everything needed to either show the ad or
 * fall back. On a successful load it asks the owner's admob controller to show the widget native
 * ad in the container, wrapping the visibility callbacks in a WidgetAdShowListener. On failure it
 * passes the same state to NativeAdController.loadBackupNativeLayout. isBackup is ignored on both
 * paths.
 */
package com.google.sdk_bmik;

import adlistener.AdListener2;
import ads.ui.ForwardingAdListener;

public final class NativeAdLoadListener2 implements AdLoadListener {
    public final NativeAdController owner;
    public final android.content.Context context;
    public final AdCallbackForwarder config;
    public final String placement;
    public final AdListener2 listener;
    public final AdSlot adSlot;
    public final android.view.ViewGroup container;
    public final String adUnit;
    public final com.meltato.android.sdk.widgets.IkmWidgetAdLayout adLayout;
    public final com.meltato.android.sdk.widgets.IkmWidgetAdView adView;
    public final AdViewVisibilityListener callbacks;
    public final com.meltato.android.sdk.model.dto.AdsDetail detail;

    /**
     * listener is taken as a ForwardingAdListener and stored as its AdListener2 supertype.
     */
    public NativeAdLoadListener2(NativeAdController owner, android.content.Context context,
                                 AdCallbackForwarder config, String placement,
                                 ForwardingAdListener listener, AdSlot adSlot,
                                 android.view.ViewGroup container, String adUnit,
                                 com.meltato.android.sdk.widgets.IkmWidgetAdLayout adLayout,
                                 com.meltato.android.sdk.widgets.IkmWidgetAdView adView,
                                 AdViewVisibilityListener callbacks, com.meltato.android.sdk.model.dto.AdsDetail detail) {
        this.owner = owner;
        this.context = context;
        this.config = config;
        this.placement = placement;
        this.listener = listener;
        this.adSlot = adSlot;
        this.container = container;
        this.adUnit = adUnit;
        this.adLayout = adLayout;
        this.adView = adView;
        this.callbacks = callbacks;
        this.detail = detail;
    }

    @Override
    public final void onAdLoaded(boolean isBackup) {
        // The controller is read from the owner when the load completes, not at construction.
        AdmobNativeAds admobController = this.owner.getAdmobController();
        admobController.showWidgetNativeAds(this.context, this.container,
                this.placement, this.adUnit, this.adLayout, this.adView, this.detail, this.config,
                new WidgetAdShowListener(this.placement, this.callbacks));
    }

    @Override
    public final void onAdFailedToLoad(boolean isBackup) {
        // listener and adSlot are used only here; the show path does not need them.
        NativeAdController.loadBackupNativeLayout(this.context, this.container, this.config,
                this.adSlot, this.callbacks, this.listener, this.detail, this.owner,
                this.adLayout, this.adView, this.placement, this.adUnit);
    }
}
