/*
 * Handles the load result of the Ad Manager backup for a native slot. A failed load, or a load
 * after which the controller's getGamControllerOf object reports no loaded ad, calls onAdsLoadFail
 * on the callback. Otherwise the tracker is relabeled with the Ad Manager name and the normal
 * native script. The ad is then shown in the container through that same object, with the backup
 * and fallback listeners passed on.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;

import adlistener.AdListener2;

public final class NativeAdManagerFallbackListener implements AdLoadListener {
    public final String adKey;
    public final AdListener2 callback;
    public final NativeAdController manager;
    public final ScriptAdsTrackerBase tracker;
    public final Context context;
    public final ViewGroup container;
    public final String adPlacement;
    public final IkmWidgetAdLayout layout;
    public final AdsDetail adDetail;
    public final AdStateController backupListener;
    public final AdLoadListener fallbackListener;

    /**
     * Takes the concrete CustomLayoutAdCallback, ClickAdsCallback and AdLoadCallback3 types but
     * stores them under their supertypes.
     */
    public NativeAdManagerFallbackListener(String adKey, AdListener2 callback, NativeAdController manager, CustomLayoutAdCallback tracker, Context context, ViewGroup container, String adPlacement, IkmWidgetAdLayout layout, AdsDetail adDetail, ClickAdsCallback backupListener, AdLoadCallback3 fallbackListener) {
        this.adKey = adKey;
        this.callback = callback;
        this.manager = manager;
        this.tracker = tracker;
        this.context = context;
        this.container = container;
        this.adPlacement = adPlacement;
        this.layout = layout;
        this.adDetail = adDetail;
        this.backupListener = backupListener;
        this.fallbackListener = fallbackListener;
    }

    @Override
    public void onAdFailedToLoad(boolean flag) {
        AdLog.log("NativeAdsController_ loadBackup1 gam s:", this.adKey, ", no ad to show");
        // Only logs and reports failure; no further backup is tried from here.
        this.callback.onAdsLoadFail();
    }

    @Override
    public void onAdLoaded(boolean flag) {
        AdLog.log("NativeAdsController_ loadBackup1 gam s:", this.adKey, ", onAdLoaded");
        // The flag is not read; readiness comes only from hasLoadedAd on the controller's Ad
        // Manager object.
        if (NativeAdController.getGamControllerOf(this.manager).hasLoadedAd()) {
            // Relabeling happens before showAds, so the tracker already holds these names when the
            // show starts.
            tracker.setAdsName(AdsName.AD_MANAGER.getValue());
            tracker.setScriptName(AdsScriptName.NATIVE_ADMANAGER_NORMAL);
            NativeAdController.getGamControllerOf(this.manager).showAds(this.context, this.container, this.adKey, this.adPlacement, this.layout, this.adDetail, this.backupListener, this.fallbackListener);
        } else {
            this.callback.onAdsLoadFail();
        }
    }
}
