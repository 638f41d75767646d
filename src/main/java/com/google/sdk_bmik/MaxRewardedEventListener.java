/*
 * Forwards some ad events to RewardedManager's adsListener: dismiss, shown, show failure and
 * reward. Load, impression, click and load-failure events only check that adsName and
 * trackingScreen are non-null. The listener is read from the owner at each event, so swapping or
 * clearing it on the manager takes effect at the next event, and a null listener skips the call.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.SDKErrorCode;
import listener.AdsShowListener;

public final class MaxRewardedEventListener implements MaxAdsEventListener {
    public final RewardedManager owner;

    public MaxRewardedEventListener(RewardedManager rewardedManager) {
        this.owner = rewardedManager;
    }

    @Override
    public final void onLoaded(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void onImpression(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void onClicked(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void onDismissed(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // The field is read on each event, not cached at construction.
        AdsShowListener adsShowListener = this.owner.adsListener;
        if (adsShowListener != null) {
            adsShowListener.onAdsDismiss();
        }
    }

    @Override
    public final void onShowed(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        AdsShowListener adsShowListener = this.owner.adsListener;
        if (adsShowListener != null) {
            adsShowListener.onAdShowed();
        }
    }

    @Override
    public final void onShowFailed(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        AdsShowListener adsShowListener = this.owner.adsListener;
        if (adsShowListener != null) {
            // Every show failure reports the fixed SHOWING_FAIL code, whatever the cause.
            adsShowListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
    }

    @Override
    public final void onLoadFailed(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void onRewarded(String adsName, String trackingScreen) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // A reward is its own callback, separate from dismiss; this class does not tie the two
        // together.
        AdsShowListener adsShowListener = this.owner.adsListener;
        if (adsShowListener != null) {
            adsShowListener.onAdsRewarded();
        }
    }
}
