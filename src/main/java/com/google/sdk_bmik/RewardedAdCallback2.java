/*
 * Receives the Google Mobile Ads full-screen events for an AdMob rewarded ad and turns them into
 * tracking records and calls on the owning manager's show listener. Clicks and impressions are
 * only tracked. Dismissal and show failure also clear the manager's stored ad and record through
 * its tracker, and a successful show notifies the listener. Each event reads the manager's
 * tracking screen and listener at the time it fires, and tags its records with the script name and
 * placement fixed at construction.
 */
package com.google.sdk_bmik;

import listener.AdsShowListener;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdCallback2 extends FullScreenContentCallback {

    public final RewardedManager controller;
    public final AdsScriptName scriptName;
    public final String placement;

    public RewardedAdCallback2(RewardedManager controller, AdsScriptName scriptName, String placement) {
        this.controller = controller;
        this.scriptName = scriptName;
        this.placement = placement;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.CLICKED, controller.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
    }

    /**
     * Dismissal clears the stored ad before notifying the listener, so a listener that reacts by
     * loading again finds no leftover ad; a rewarded ad that has been shown cannot be shown again.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        RewardedManager controller = this.controller;
        controller.adMobRewardedAd = null;
        controller.tracker.trackDismiss(this.placement, AdsName.AD_MOB.getValue(), this.controller.trackingScreen);
        AdsShowListener adsListener = this.controller.adsListener;
        if (adsListener != null) {
            adsListener.onAdsDismiss();
        }
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.CLOSE, this.controller.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
    }

    /**
     * Failure is tracked first, then the stored ad is dropped and the listener gets the
     * SHOWING_FAIL code instead of the AdMob error, which is only null-checked.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOW_FAIL, this.controller.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
        RewardedManager controller = this.controller;
        controller.adMobRewardedAd = null;
        controller.tracker.trackShowFail(this.placement, AdsName.AD_MOB.getValue(), this.controller.trackingScreen);
        AdsShowListener adsListener = this.controller.adsListener;
        if (adsListener != null) {
            adsListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION, controller.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
    }

    /**
     * Showing is recorded with trackAdsClick and named pairs for the network and script, unlike
     * the positional trackAdsAction calls of the other events.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        AdLog.logDebugIfEnabled("RewardedManager admob showed");
        AdsShowListener adsListener = this.controller.adsListener;
        if (adsListener != null) {
            adsListener.onAdShowed();
        }
        TrackingLogger.trackAdsClick(ActionAdsName.REWARDED, StatusAdsResult.SHOWED, this.controller.trackingScreen, ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MOB.getValue()), new Pair("script_name", scriptName.getValue()));
    }
}
