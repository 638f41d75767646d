/*
 * Google Mobile Ads full-screen callback for a rewarded Ad Manager ad. It reports each lifecycle
 * event to tracking and to the manager's show listener. It shares state with RewardedManager,
 * reading the tracking screen, tracker and listener from it. It also clears the manager's
 * adManagerRewardedAd once the ad is dismissed or fails to show.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listener.AdsShowListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class RewardedAdManagerCallback extends FullScreenContentCallback {

    public final RewardedManager manager;
    /**
     * Reported as the script for click, close, show-fail and impression events; the showed event
     * uses REWARDED_ADMANAGER_NORMAL instead.
     */
    public final AdsScriptName scriptName;
    /**
     * Placement passed to the manager tracker's close and show-fail records.
     */
    public final String placement;

    public RewardedAdManagerCallback(RewardedManager manager, AdsScriptName scriptName, String placement) {
        this.manager = manager;
        this.scriptName = scriptName;
        this.placement = placement;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.CLICKED, this.manager.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is cleared first, so the manager no longer holds it by the time the close is
        // tracked and the listener is told.
        this.manager.adManagerRewardedAd = null;
        this.manager.tracker.trackClosed(this.placement, AdsName.AD_MANAGER.getValue(), this.manager.trackingScreen);
        AdsShowListener callback = this.manager.adsListener;
        // The listener is optional; with none set, only tracking runs.
        if (callback != null) {
            callback.onAdsDismiss();
        }
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.CLOSE, this.manager.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Here tracking runs before the ad is cleared, the reverse of the dismiss path; the
        // listener receives the SHOWING_FAIL code.
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOW_FAIL, this.manager.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
        this.manager.adManagerRewardedAd = null;
        AdsShowListener callback = this.manager.adsListener;
        if (callback != null) {
            callback.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        this.manager.tracker.trackShowFail(this.placement, AdsName.AD_MANAGER.getValue(), this.manager.trackingScreen);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION, this.manager.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdLog.logDebugIfEnabled("RewardedManager admanager showed");
        AdsShowListener callback = this.manager.adsListener;
        if (callback != null) {
            callback.onAdShowed();
        }
        // Reports through trackAdsClick with explicit name pairs and a fixed script name, rather
        // than this callback's scriptName.
        TrackingLogger.trackAdsClick(ActionAdsName.REWARDED, StatusAdsResult.SHOWED, this.manager.trackingScreen, ActionWithAds.SHOW_ADS,new Pair("ads_name",AdsName.AD_MANAGER.getValue()),new Pair("script_name", AdsScriptName.REWARDED_ADMANAGER_NORMAL.getValue()));
    }
}
