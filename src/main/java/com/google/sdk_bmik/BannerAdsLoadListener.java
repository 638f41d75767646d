/*
 * Listener for a banner load attempt that keeps everything needed to try again. On failure it logs
 * and calls BannerAdsController.loadBannerAds with the stored controller, context, screen, detail,
 * forwarder, container and tracking screen, which starts a further load. On success it passes the
 * flag to actionAdsLoadCallback.onShowed. The actionAdsLoadCallback is not part of the retry call.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

public final class BannerAdsLoadListener implements AdLoadListener {

    public final BannerAdsController bannerAdsController;

    public final Context context;

    public final String screen;

    public final DelegatingAdEventListener3 bannerAdsDetail;

    public final RewardAdCallbackForwarder rewardAdCallbackForwarder;

    public final ViewGroup viewGroup;

    public final String trackingScreen;

    public final ActionAdsLoadCallback actionAdsLoadCallback;

    public BannerAdsLoadListener(BannerAdsController bannerAdsController, Context context, String str, DelegatingAdEventListener3 bannerAdsDetail, RewardAdCallbackForwarder rewardAdCallbackForwarder, ViewGroup viewGroup, String str2, ActionAdsLoadCallback actionAdsLoadCallback) {
        this.bannerAdsController = bannerAdsController;
        this.context = context;
        this.screen = str;
        this.bannerAdsDetail = bannerAdsDetail;
        this.rewardAdCallbackForwarder = rewardAdCallbackForwarder;
        this.viewGroup = viewGroup;
        this.trackingScreen = str2;
        this.actionAdsLoadCallback = actionAdsLoadCallback;
    }

    @Override
    public void onAdFailedToLoad(boolean z) {
        AdLog.logDebugIfEnabled("BannerAdsController AD_MANAGER cl fail 1");
        // The failure flag z is ignored, and actionAdsLoadCallback hears nothing on this path.
        BannerAdsController.loadBannerAds(this.bannerAdsController, this.context, this.screen, this.bannerAdsDetail, this.rewardAdCallbackForwarder, this.viewGroup, this.trackingScreen);
    }

    @Override
    public void onAdLoaded(boolean z) {
        // Must be non-null, because it is called without a check.
        this.actionAdsLoadCallback.onShowed(z);
    }
}
