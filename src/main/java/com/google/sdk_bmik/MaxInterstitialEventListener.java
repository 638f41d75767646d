/*
 * Maps interstitial ad events to InterAdsController state, its analytics listener and its
 * adsRequest tracker. Every event is reported under AdsName.AD_MAX whatever adsName comes in, and
 * under the placement fixed at construction. Shown sets the owner's showing flag, and dismissed,
 * show-failed and load-failed clear it. A successful load clears the reset-timeout flag.
 * Impression, click, close, show and show-fail tracking use the second element of
 * owner.screenTrack as the screen, while load tracking and listener calls use the trackingScreen
 * argument.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import callbacks.AdsShowCallback;

public final class MaxInterstitialEventListener implements MaxAdsEventListener {
    public final String placement;
    public final InterAdsController owner;

    public MaxInterstitialEventListener(InterAdsController interstitialAdsManager, String placement) {
        this.owner = interstitialAdsManager;
        this.placement = placement;
    }

    @Override
    public final void onRewarded(String adsName, String trackingScreen) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        // Reward events only have their arguments checked; nothing is forwarded for an
        // interstitial.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void onImpression(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // The trackingScreen argument is checked but not used here; screenTrack's second value is
        // cast to String and would throw if it held another type.
        this.owner.adsRequest.trackImpression(AdsName.AD_MAX.getValue(), (String) this.owner.screenTrack.getSecond(), scriptName);
    }

    @Override
    public final void onClicked(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        this.owner.adsRequest.trackClicked(AdsName.AD_MAX.getValue(), (String) this.owner.screenTrack.getSecond(), scriptName);
    }

    @Override
    public final void onDismissed(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // The showing flag is cleared before showCallback and the listener run, so both see the ad
        // as no longer showing.
        this.owner.setAdsShowing(false);
        AdsShowCallback showCallback = this.owner.showCallback;
        if (showCallback != null) {
            showCallback.onAdsDismiss();
        }
        AdsAnalyticsTracker listener = this.owner.listener;
        String adPlacement = this.placement;
        AdsName adName = AdsName.AD_MAX;
        listener.onAdDismissed(adPlacement, adName.getValue(), trackingScreen);
        // Close tracking comes last, after both callbacks.
        this.owner.adsRequest.trackClose(adName.getValue(), (String) this.owner.screenTrack.getSecond(), scriptName);
    }

    @Override
    public final void onShowed(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // The flag is set before tracking and before showCallback, which always gets 0 and
        // "Interstitial".
        this.owner.setAdsShowing(true);
        this.owner.adsRequest.trackShowed(AdsName.AD_MAX.getValue(), (String) this.owner.screenTrack.getSecond(), scriptName);
        AdsShowCallback showCallback = this.owner.showCallback;
        if (showCallback != null) {
            showCallback.onAdsShowed(0, "Interstitial");
        }
    }

    @Override
    public final void onShowFailed(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        this.owner.setAdsShowing(false);
        AdsAnalyticsTracker listener = this.owner.listener;
        String adPlacement = this.placement;
        AdsName adName = AdsName.AD_MAX;
        // Order: the listener hears of the failure first, then showCallback gets SHOWING_FAIL's
        // code, then tracking runs.
        listener.onAdShowFailed(adPlacement, adName.getValue(), trackingScreen);
        AdsShowCallback showCallback = this.owner.showCallback;
        if (showCallback != null) {
            showCallback.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        this.owner.adsRequest.trackShowFail(adName.getValue(), (String) this.owner.screenTrack.getSecond(), scriptName);
    }

    @Override
    public final void onLoadFailed(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // A failed load also clears the showing flag, even though no ad was shown.
        this.owner.setAdsShowing(false);
        AdsTracker adsRequest = this.owner.adsRequest;
        AdsName adName = AdsName.AD_MAX;
        adsRequest.trackLoadFail(adName.getValue(), trackingScreen, scriptName);
        this.owner.listener.onAdFailed(this.placement, adName.getValue(), trackingScreen);
    }

    @Override
    public final void onLoaded(String adsName, String trackingScreen, String scriptName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // The reset-timeout flag is cleared before the listener and tracker hear of the load.
        this.owner.setResetTimeout(false);
        AdsAnalyticsTracker listener = this.owner.listener;
        String adPlacement = this.placement;
        AdsName adName = AdsName.AD_MAX;
        listener.onAdLoaded(adPlacement, adName.getValue(), trackingScreen);
        this.owner.adsRequest.trackLoaded(adName.getValue(), trackingScreen, scriptName);
    }
}
