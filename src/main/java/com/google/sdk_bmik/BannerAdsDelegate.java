/*
 * Listens for an AdMob banner load on behalf of a BannerAdsController and either shows the banner
 * or passes failure up. When loading reports success and the controller's BannerAdsMob holds a
 * loaded ad, that ad is shown in the container with a reload interval taken from AdsDetail. Any
 * load failure, or a success with no loaded ad, reaches the parent listener as
 * onAdFailedToLoad(false). The parent listener and banner callback are also passed to the show
 * call.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerAdsDelegate implements AdLoadListener {
    public final BannerAdsController bannerManager;
    public final ViewGroup container;
    public final Context context;
    public final AdLoadListener parentListener;
    public final String placement;
    public final AdsDetail adsDetail;
    public final String adUnitId;
    public final AdStateController bannerCallback;

    /**
     * The parent is a RewardAdCallbackForwarder and the banner callback a
     * DelegatingAdEventListener3, both kept only as their interface types.
     */
    public BannerAdsDelegate(RewardAdCallbackForwarder rewardAdCallbackForwarder, BannerAdsController bannerAdsController, Context context, ViewGroup viewGroup, String str, String str2, AdsDetail adsDetail, DelegatingAdEventListener3 delegatingAdEventListener3) {
        this.parentListener = rewardAdCallbackForwarder;
        this.bannerManager = bannerAdsController;
        this.context = context;
        this.container = viewGroup;
        this.placement = str;
        this.adUnitId = str2;
        this.adsDetail = adsDetail;
        this.bannerCallback = delegatingAdEventListener3;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        AdLog.logDebugIfEnabled("BannerAdsController extracted AD_MOB fail");
        this.parentListener.onAdFailedToLoad(false);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLog.logDebugIfEnabled("BannerAdsController extracted AD_MOB loaded");
        BannerAdsController bannerAdsController = this.bannerManager;
        // A reported success is rechecked against the controller; with no loaded ad it is handled
        // as a failure.
        if (bannerAdsController.getBannerAdsMob().hasLoadedAd()) {
            BannerAdsMob bannerAdsMobA = bannerAdsController.getBannerAdsMob();
            Context context = this.context;
            ViewGroup viewGroup = this.container;
            String str = this.placement;
            String str2 = this.adUnitId;
            // A null reload time is passed as 0L.
            Long reloadTime = this.adsDetail.getReloadTime();
            bannerAdsMobA.showBannerWithReload(context, viewGroup, str, str2, reloadTime != null ? reloadTime.longValue() : 0L, this.adsDetail, this.bannerCallback, this.parentListener);
        } else {
            this.parentListener.onAdFailedToLoad(false);
        }
    }
}
