/*
 * Handles the result of loading a backup AdMob native ad. When loading fails, or when the AdMob
 * controller reports no loaded ad, the load callback is told of the failure. Otherwise it marks
 * the tracker with the AdMob network and the normal native script, then asks the AdMob controller
 * to show the ad as a widget in the container, passing the state listener and the backup listener
 * wrapped with the ad unit id.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import adlistener.AdListener2;
import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

public final class NativeAdsLoader implements AdLoadListener {
    public final AdStateController listener;
    public final ViewGroup container;
    public final NativeAdController adsController;
    public final Context context;
    public final BaseAdsTracker loader;
    public final AdListener2 loadCallback;
    public final String placement;
    public final IkmWidgetAdLayout layout;
    public final IkmWidgetAdView adView;
    public final AdsDetail adsDetail;
    public final String adUnitId;
    public final AdLoadListener backupListener;

    /**
     * The forwarder, script tracker and visibility listener are stored under broader field types;
     * loadCallback, adsController and loader are used without null checks, so they must be
     * non-null.
     */
    public NativeAdsLoader(Context context, ViewGroup container, AdCallbackForwarder listener, ScriptAdsTracker loader, AdViewVisibilityListener backupListener, AdListener2 loadCallback, AdsDetail adsDetail, NativeAdController adsController, IkmWidgetAdLayout layout, IkmWidgetAdView adView, String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
        this.adsController = adsController;
        this.loader = loader;
        this.context = context;
        this.container = container;
        this.placement = placement;
        this.layout = layout;
        this.adView = adView;
        this.adsDetail = adsDetail;
        this.listener = listener;
        this.backupListener = backupListener;
    }


    @Override
    public void onAdFailedToLoad(boolean isLoading) {
        AdLog.logConcat("NativeAdsController_ loadBackup1 s:", this.adUnitId, ",AD_MOB no ad to show");
        loadCallback.onAdsLoadFail();
    }

    @Override
    public void onAdLoaded(boolean isLoading) {
        AdLog.logConcat("NativeAdsController_ loadBackup1 s:", this.adUnitId, ",AD_MOB load and show ad: fail");
        // Setting the tracker's network and script names first means they are already in place
        // before showWidgetNativeAds runs.
        if (NativeAdController.getAdmobControllerOf(adsController).hasLoadedAd()) {
            this.loader.setAdsName(AdsName.AD_MOB.getValue());
            this.loader.setScriptName(AdsScriptName.NATIVE_ADMOB_NORMAL);
            NativeAdController.getAdmobControllerOf(adsController).showWidgetNativeAds(this.context, this.container, this.adUnitId, this.placement, this.layout, this.adView, this.adsDetail, this.listener, new BackupNativeAdListener2(this.adUnitId, this.backupListener));
        } else {
            loadCallback.onAdsLoadFail();
        }
    }
}
