/*
 * Handles a native ad load result for one tag by falling back to a ready AdMob ad. A failure
 * reports onAdsLoadFail to the caller. On success, if the controller's AdMob sub-controller is
 * ready, it labels the shared tracker with the AdMob name and the custom AdMob native script. It
 * then passes every stored input, plus the success flag, to loadCustomNativeAdmobOf, which also
 * receives loadCallback itself. Otherwise the caller again gets onAdsLoadFail.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class NativeAdsShowCallback implements AdLoadListener {

    public final String adsTag;
    public final callbacks.AdsLoadCallback callback;
    public final NativeAdController controller;
    public final BaseAdsTracker adsTracker;
    public final Context context;
    public final ViewGroup container;
    public final String adsScreen;
    public final AdsLayoutType layoutType;
    public final AdStateController innerListener;
    public final AdLoadListener fallbackListener;
    public final AdsDetail adsDetail;
    public final kotlin.jvm.functions.Function1 loadCallback;


    /**
     * As in AdManagerNativeCallback, str is the tag and str2 the screen, and the click-tracking
     * and view listeners become innerListener and fallbackListener.
     */
    public NativeAdsShowCallback(Context context, ViewGroup viewGroup, ClickTrackingAdEventListener clickTrackingAdEventListener, RewardedAdTracker rewardedAdTracker, ViewAdListener viewAdListener, callbacks.AdsLoadCallback adsLoadCallback, AdsDetail adsDetail, AdsLayoutType adsLayoutType, NativeAdController nativeAdController, String str, String str2, kotlin.jvm.functions.Function1 showAdsCallback) {
        this.adsTag = str;
        this.callback = adsLoadCallback;
        this.controller = nativeAdController;
        this.adsTracker = rewardedAdTracker;
        this.context = context;
        this.container = viewGroup;
        this.adsScreen = str2;
        this.layoutType = adsLayoutType;
        this.innerListener = clickTrackingAdEventListener;
        this.fallbackListener = viewAdListener;
        this.adsDetail = adsDetail;
        this.loadCallback = showAdsCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean bol) {
        r1.a_2.n("NativeAdsController_ showNativeAds s:", this.adsTag, ", no ad to show");
        this.callback.onAdsLoadFail();
    }

    @Override
    public final void onAdLoaded(boolean bol) {
        // Readiness is checked when the load result arrives, not when this callback was created.
        if (NativeAdController.getAdmobControllerOf(this.controller).isReady()) {
            r1.a_2.n("NativeAdsController_ showNativeAds s:", this.adsTag, ",backup AD_MOB show ready ad");
            this.adsTracker.setAdsName(AdsName.AD_MOB.getValue());
            this.adsTracker.setScriptName(AdsScriptName.NATIVE_CUSTOM_ADMOB_NORMAL);
            // Unlike the Ad Manager path, the load flag bol is passed on, and loadCallback is
            // handed down instead of being called here.
            NativeAdController.loadCustomNativeAdmobOf(this.controller, this.context, this.container, this.adsTag, this.adsScreen, bol, this.layoutType, this.innerListener, this.fallbackListener, this.adsDetail, this.loadCallback);
            return;
        }
        this.callback.onAdsLoadFail();
    }
}
