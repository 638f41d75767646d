/*
 * Reacts to the result of a native ad load for one tag and screen. On failure it only reports
 * onAdsLoadFail to the caller's AdsLoadCallback. On success it first checks that the controller's
 * GAM sub-controller is ready. If so, it labels the shared tracker with the Ad Manager name and
 * the custom Ad Manager native script, builds the custom native ad into the given container and
 * hands the resulting BaseLoadedAdsDto to loadCallback. Every field is final and set once from the
 * constructor, so one instance serves a single show request.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

public final class AdManagerNativeCallback implements AdLoadListener {

    public final String adsTag;
    public final callbacks.AdsLoadCallback callback;
    public final NativeAdController controller;
    public final BaseAdsTracker adsTracker;
    public final Context context;
    public final ViewGroup container;
    public final String adsScreen;
    public final AdsLayoutType layoutType;
    public final AdsDetail adsDetail;
    public final AdStateController innerListener;
    public final AdLoadListener fallbackListener;
    public final kotlin.jvm.functions.Function1 loadCallback;

    /**
     * The parameter order differs from the field order: str becomes adsTag and str2 becomes
     * adsScreen. The rewarded tracker, click-tracking listener and view listener are stored as
     * adsTracker, innerListener and fallbackListener.
     */
    public AdManagerNativeCallback(Context context, ViewGroup viewGroup, ClickTrackingAdEventListener clickTrackingAdEventListener, RewardedAdTracker rewardedAdTracker, ViewAdListener viewAdListener, callbacks.AdsLoadCallback adsLoadCallback, AdsDetail adsDetail, AdsLayoutType adsLayoutType, NativeAdController nativeAdController, String str, String str2, kotlin.jvm.functions.Function1 showAdsCallback) {
        this.adsTag = str;
        this.callback = adsLoadCallback;
        this.controller = nativeAdController;
        this.adsTracker = rewardedAdTracker;
        this.context = context;
        this.container = viewGroup;
        this.adsScreen = str2;
        this.layoutType = adsLayoutType;
        this.adsDetail = adsDetail;
        this.innerListener = clickTrackingAdEventListener;
        this.fallbackListener = viewAdListener;
        this.loadCallback = showAdsCallback;
    }

    /**
     * The flag is ignored, and any failure ends the request with onAdsLoadFail.
     */
    @Override
    public final void onAdFailedToLoad(boolean bol) {
        r1.a_2.n("NativeAdsController_ showNativeAds s:", this.adsTag, ", no ad to show");
        this.callback.onAdsLoadFail();
    }

    @Override
    public final void onAdLoaded(boolean bol) {
        // A load success alone is not enough: if the GAM controller is not ready, the caller still
        // gets onAdsLoadFail instead of a show.
        if (this.controller.getGamController().isReady()) {
            // The tracker is labelled before the ad is built, so its name and script already hold
            // Ad Manager values when the build call runs.
            this.adsTracker.setAdsName(AdsName.AD_MANAGER.getValue());
            this.adsTracker.setScriptName(AdsScriptName.NATIVE_CUSTOM_ADMANAGER_NORMAL);
            BaseLoadedAdsDto baseLoadedAdsDto = this.controller.getGamController().loadCustomNativeGamAd(this.context, this.container, this.adsTag, this.adsScreen, this.layoutType, this.adsDetail, this.innerListener, this.fallbackListener);
            // The returned dto goes straight to loadCallback, and the early return keeps
            // onAdsLoadFail from also firing.
            this.loadCallback.invoke(baseLoadedAdsDto);
            return;
        }
        this.callback.onAdsLoadFail();
    }
}
