/*
 * Adapts load results to an ActionAdsLoadCallback: a successful load calls onShowed and a failed
 * one calls showFail, each with isBackup passed on.
 */
package com.google.sdk_bmik;

public final class RewardAdCallbackForwarder implements AdLoadListener {
    public final ActionAdsLoadCallback target;

    public RewardAdCallbackForwarder(ActionAdsLoadCallback target) {
        this.target = target;
    }

    @Override
    public final void onAdLoaded(boolean isBackup) {
        this.target.onShowed(isBackup);
    }

    @Override
    public final void onAdFailedToLoad(boolean isBackup) {
        this.target.showFail(isBackup);
    }
}
