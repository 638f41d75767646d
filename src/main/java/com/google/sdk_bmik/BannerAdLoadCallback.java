/*
 * Watches the outcome of a banner load for BannerAdsController. A success goes to the
 * ActionAdsLoadCallback as onShowed with the flag unchanged. A failure writes a debug line and
 * calls the controller's static loadFallback with the context, placement, listeners, container and
 * screen name captured here. The fallback therefore runs with the same inputs as the request that
 * failed.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

public final class BannerAdLoadCallback implements AdLoadListener {
    public final Context context;
    public final DelegatingAdEventListener3 eventListener;
    public final BannerAdsController owner;
    public final ActionAdsLoadCallback callback;
    public final ViewGroup container;
    public final String placement;
    public final RewardAdCallbackForwarder rewardListener;
    public final String screenName;

    public BannerAdLoadCallback(BannerAdsController bannerAdsController, Context context, String placement, DelegatingAdEventListener3 delegatingAdEventListener3, RewardAdCallbackForwarder rewardAdCallbackForwarder, ViewGroup viewGroup, String screenName, ActionAdsLoadCallback actionAdsLoadCallback) {
        this.owner = bannerAdsController;
        this.context = context;
        this.placement = placement;
        this.eventListener = delegatingAdEventListener3;
        this.rewardListener = rewardAdCallbackForwarder;
        this.container = viewGroup;
        this.screenName = screenName;
        this.callback = actionAdsLoadCallback;
    }

    @Override
    public final void onAdLoaded(boolean z) {
        // Success is reported as "showed", passing the load flag through as it came.
        this.callback.onShowed(z);
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        AdLog.logDebugIfEnabled("BannerAdsController AD_MOB cl fail 1");
        // The failure flag z is not passed to the fallback, and the completion callback is not
        // told of this failure here.
        BannerAdsController.loadFallback(this.owner, this.context, this.placement, this.eventListener, this.rewardListener, this.container, this.screenName);
    }
}
