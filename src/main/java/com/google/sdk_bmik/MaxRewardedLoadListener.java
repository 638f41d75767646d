/*
 * Turns the MAX rewarded events of one load into two outputs: an analytics record through
 * TrackingLogger and a call on the MaxRewardedEventListener passed in. The load events are tracked
 * with LOAD_ADS and every later event with SHOW_ADS, and all of them carry trackingScreen and the
 * MAX network name.
 */
package com.google.sdk_bmik;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.StatusAdsResult;

/**
 * The AppLovin MAX listener of one rewarded ad that RewardedAdManager loads: each MAX event goes
 * to the rewarded manager's event listener as AD_MAX and is logged to analytics (the SDK has no MAX rewarded script name, so none is sent).
 */
public final class MaxRewardedLoadListener implements MaxRewardedAdListener {
    /**
     * Receives every forwarded event, always with AD_MAX as the ads name and trackingScreen as its
     * screen argument.
     */
    public final MaxRewardedEventListener listener;
    public final String screen;
    public final String trackingScreen;
    public final long startTime;
    public final String adUnitId;

    public MaxRewardedLoadListener(MaxRewardedEventListener listener, String screen, String trackingScreen, long startTime, String adUnitId) {
        this.listener = listener;
        this.screen = screen;
        this.trackingScreen = trackingScreen;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
    }

    /**
     * Every record uses the REWARDED action name and the MAX network; only the status and the
     * action tell events apart, so a click, for example, is CLICKED with SHOW_ADS.
     */
    private void track(StatusAdsResult status, ActionWithAds action) {
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, status, trackingScreen, action, AdsName.AD_MAX.getValue());
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdLog.logDebugIfEnabled("RewardedManager max onAdLoaded");
        track(StatusAdsResult.LOADED, ActionWithAds.LOAD_ADS);
        listener.onLoaded(AdsName.AD_MAX.getValue(), trackingScreen, null);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A null error gives an empty message, so the log then reads "RewardedManager max load
        // fail " with nothing after it.
        AdLog.logDebugIfEnabled("RewardedManager max load fail " + (error == null ? "" : error.getMessage()));
        track(StatusAdsResult.LOAD_FAIL, ActionWithAds.LOAD_ADS);
        listener.onLoadFailed(AdsName.AD_MAX.getValue(), trackingScreen, null);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        track(StatusAdsResult.SHOWED, ActionWithAds.SHOW_ADS);
        listener.onShowed(AdsName.AD_MAX.getValue(), trackingScreen, null);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        track(StatusAdsResult.SHOW_FAIL, ActionWithAds.SHOW_ADS);
        listener.onShowFailed(AdsName.AD_MAX.getValue(), trackingScreen, null);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // A hidden ad counts as closed: analytics gets CLOSE and the listener hears onDismissed.
        track(StatusAdsResult.CLOSE, ActionWithAds.SHOW_ADS);
        listener.onDismissed(AdsName.AD_MAX.getValue(), trackingScreen, null);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        track(StatusAdsResult.CLICKED, ActionWithAds.SHOW_ADS);
        listener.onClicked(AdsName.AD_MAX.getValue(), trackingScreen, null);
    }

    /**
     * The reward is not tracked; only the listener hears it, with two arguments because onRewarded
     * takes no script name.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        listener.onRewarded(AdsName.AD_MAX.getValue(), trackingScreen);
    }
}
