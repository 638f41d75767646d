/*
 * Reacts to a banner load attempt for one placement and container. A failure hands every captured
 * argument back to the controller's static next-banner step, so the controller moves on to its
 * next source. A success shows the loaded banner through the controller's banner helper, using the
 * configured reload interval.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerAdsLoadCallback implements AdLoadListener {
    public final BannerAdsController controller;
    public final Context context;
    public final String placement;
    public final DelegatingAdEventListener3 slotListener;
    public final RewardAdCallbackForwarder bannerListener;
    public final ViewGroup container;
    public final String adUnitKey;
    public final AdsDetail adsDetail;

    public BannerAdsLoadCallback(BannerAdsController controller, Context context, String placement, DelegatingAdEventListener3 slotListener, RewardAdCallbackForwarder bannerListener, ViewGroup container, String adUnitKey, AdsDetail adsDetail) {
        this.controller = controller;
        this.context = context;
        this.placement = placement;
        this.slotListener = slotListener;
        this.bannerListener = bannerListener;
        this.container = container;
        this.adUnitKey = adUnitKey;
        this.adsDetail = adsDetail;
    }

    @Override
    public final void onAdFailedToLoad(boolean isPreload) {
        AdLog.logDebugIfEnabled("BannerAdsController AD_MOB fail 1");
        // The isPreload flag is ignored, and the same placement, listeners, container and key are
        // passed on unchanged.
        BannerAdsController.loadNextBanner(this.controller, this.context, this.placement, this.slotListener, this.bannerListener, this.container, this.adUnitKey);
    }

    @Override
    public final void onAdLoaded(boolean isPreload) {
        BannerAdsMob bannersMob = this.controller.getBannersMob();
        Context ctx = this.context;
        ViewGroup viewGroup = this.container;
        String placement = this.placement;
        String adUnitKey = this.adUnitKey;
        Long reloadTime = this.adsDetail.getReloadTime();
        // A missing reload time becomes 0: a null value gives 0L, while 30000 stays 30000.
        long reload = reloadTime != null ? reloadTime.longValue() : 0L;
        bannersMob.showBannerWithReload(ctx, viewGroup, placement, adUnitKey, reload, this.adsDetail, this.slotListener, this.bannerListener);
    }
}
