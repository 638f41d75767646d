/*
 * Handles the load result of the AdMob backup for a native slot. A failed load, or a load after
 * which the controller's AdMob object reports no loaded ad, calls onAdsLoadFail on the callback.
 * Otherwise the tracker is relabeled with the AdMob name and the normal native script. The ad is
 * then shown through showNativeAdmobCustomOf with the captured container, keys, layout, listeners,
 * ad detail and load callback.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;

import adlistener.AdListener2;
import kotlin.jvm.functions.Function1;

public final class NativeAdMobFallbackListener implements AdLoadListener {
    public final String placementKey;
    public final AdListener2 callback;
    public final NativeAdController manager;
    public final ScriptAdsTrackerBase tracker;
    public final Context context;
    public final ViewGroup container;
    public final String adPlacement;
    public final IkmWidgetAdLayout layout;
    public final AdStateController backupListener;
    public final AdLoadListener fallbackListener;
    public final AdsDetail adDetail;
    /**
     * Handed to showNativeAdmobCustomOf on a successful load; this class never invokes it itself.
     */
    public final Function1 loadCallback;

    /**
     * Takes the concrete callback types but stores them as their supertypes.
     */
    public NativeAdMobFallbackListener(Context context, ViewGroup container, ClickAdsCallback backupListener,
                                       CustomLayoutAdCallback tracker, AdLoadCallback3 fallbackListener, AdListener2 callback,
                                       AdsDetail adDetail, AdsLayoutType layoutType, NativeAdController manager,
                                       IkmWidgetAdLayout layout, String placementKey, String adPlacement,
                                       Function1 loadCallback) {
        this.placementKey = placementKey;
        this.callback = callback;
        this.manager = manager;
        this.tracker = tracker;
        this.context = context;
        this.container = container;
        this.adPlacement = adPlacement;
        this.layout = layout;
        this.backupListener = backupListener;
        this.fallbackListener = fallbackListener;
        this.adDetail = adDetail;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdFailedToLoad(boolean flag) {
        AdLog.log("NativeAdsController_ loadBackup1 s:", this.placementKey, ", no ad to show");
        // Any load failure is reported once to the callback, with no further backup attempted
        // here.
        this.callback.onAdsLoadFail();
    }

    @Override
    public void onAdLoaded(boolean flag) {
        AdLog.log("NativeAdsController_ loadBackup1 s:", this.placementKey, ",AD_MAX load and show ad: fail");
        // Readiness comes only from the AdMob object's hasLoadedAd, not from the flag, so a load
        // callback without a ready ad still ends in onAdsLoadFail.
        if (NativeAdController.getAdmobControllerOf(manager).hasLoadedAd()) {
            // The tracker is relabeled before the show call, so it already carries the AdMob names
            // when showing starts.
            tracker.setAdsName(AdsName.AD_MOB.getValue());
            tracker.setScriptName(AdsScriptName.NATIVE_ADMOB_NORMAL);
            NativeAdController.showNativeAdmobCustomOf(manager, this.context, this.container, this.placementKey, this.adPlacement, this.layout, this.backupListener, this.fallbackListener, this.adDetail, this.loadCallback);
        } else {
            this.callback.onAdsLoadFail();
        }
    }
}
