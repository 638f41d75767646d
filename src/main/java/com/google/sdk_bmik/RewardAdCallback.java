/*
 * Adapts load results to a ViewAdsCallback: a load is reported as shown and a failure as a show
 * failure, with isBackup passed through unchanged.
 */
package com.google.sdk_bmik;

public final class RewardAdCallback implements AdLoadListener {
    public final ViewAdsCallback target;

    public RewardAdCallback(ViewAdsCallback target) {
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
