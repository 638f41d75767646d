/*
 * Handles the result of a backup native load by deciding whether an AdMob native ad can be shown.
 * On failure it logs and reports load failure to the AdListener2. On the loaded callback it asks
 * the NativeAdController's AdMob controller whether it holds a loaded ad. If it does, it tags the
 * tracker with the AdMob name and the NATIVE_ADMOB_NORMAL script, then shows the ad full in the
 * container with a BackupNativeAdCallback that wraps the placement and listener. Otherwise it
 * reports failure.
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

public final class NativeAdMobBackupListener implements AdLoadListener {

    public final String placementName;
    public final AdListener2 adsLoadListener;
    public final NativeAdController nativeManager;
    public final BaseAdsTracker adsShowTracker;
    public final Context context;
    public final ViewGroup container;
    public final AdsDetail adsDetail;
    public final AdStateController adsConfig;
    public final AdLoadListener listener;
    public final String adUnitId;
    public final IkmWidgetAdLayout adLayout;
    public final IkmWidgetAdView adView;

    /**
     * config and layoutAdListener are kept under their supertypes AdStateController and
     * BaseAdsTracker. adsLoadListener must be non-null, because both failure paths call it without
     * a check.
     */
    public NativeAdMobBackupListener(Context context, ViewGroup container, NativeAdLoader config, NativeCustomLayoutAdListener layoutAdListener, AdLoadListener listener, AdListener2 adsLoadListener, AdsDetail adsDetail, NativeAdController nativeManager, IkmWidgetAdLayout adLayout, IkmWidgetAdView adView, String placementName, String adUnitId) {
        this.placementName = placementName;
        this.adsLoadListener = adsLoadListener;
        this.nativeManager = nativeManager;
        this.adsShowTracker = layoutAdListener;
        this.context = context;
        this.container = container;
        this.adUnitId = adUnitId;
        this.adLayout = adLayout;
        this.adView = adView;
        this.adsDetail = adsDetail;
        this.adsConfig = config;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(boolean isShowedMrec) {

        AdLog.logMessage("NativeAdsController_ loadBackup1 s:", this.placementName, ",AD_MOB no ad to show");

        this.adsLoadListener.onAdsLoadFail();
    }

    @Override
    public void onAdLoaded(boolean isShowedMrec) {

        AdLog.logMessage("NativeAdsController_ loadBackup1 s:", this.placementName, ",AD_MOB load and show ad: fail");


        // The isShowedMrec flag is not read; the choice rests only on whether the AdMob controller
        // holds a loaded ad.
        if (NativeAdController.getAdmobControllerOf(this.nativeManager).hasLoadedAd()) {
            this.adsShowTracker.setAdsName(AdsName.AD_MOB.getValue());

            AdsScriptName adsScriptName = AdsScriptName.NATIVE_ADMOB_NORMAL;

            // Name and script are set before the show call, so the tracker already carries them
            // when the show reports.
            this.adsShowTracker.setScriptName(adsScriptName);
            NativeAdController.getAdmobControllerOf(this.nativeManager).showNativeAdsFull(context, container,
                    this.placementName, adUnitId, adLayout,
                    adView,
                    adsDetail, adsConfig, new BackupNativeAdCallback(this.placementName, listener));
        } else {
            // Having no loaded AdMob ad is reported exactly like a load failure.
            this.adsLoadListener.onAdsLoadFail();
        }
    }
}
