/*
 * Maps the full-screen events of one AdMob rewarded ad onto the manager's AdsShowListener, the
 * optional AdsAnalyticsTracker and TrackingLogger. Clicks and impressions only reach analytics.
 * manager.adsListener is read again at each event, so a show listener set after this callback was
 * built still hears it.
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

/**
 * Full-screen callbacks for the mediation and default AdMob rewarded ads: the manager's show
 * listener hears shown, dismissed and show-failed, the given tracker (if any) the dismiss and the
 * failure, and analytics every event.
 */
public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    /**
     * Supplies trackingScreen and adsListener, both read at event time rather than at
     * construction.
     */
    public final RewardedManager manager;
    public final AdsScriptName scriptName;
    /**
     * May be null; then only the show listener and analytics hear the dismiss and the show
     * failure.
     */
    public final AdsAnalyticsTracker callback;
    public final String placement;

    public RewardedFullScreenCallback(RewardedManager manager, AdsScriptName scriptName, AdsAnalyticsTracker callback, String placement) {
        this.manager = manager;
        this.scriptName = scriptName;
        this.callback = callback;
        this.placement = placement;
    }

    /**
     * Every record uses REWARDED, SHOW_ADS, the AdMob network and the script name given at
     * construction.
     */
    private void track(StatusAdsResult status) {
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, status, manager.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
    }

    @Override
    public void onAdClicked() {
        track(StatusAdsResult.CLICKED);
    }

    @Override
    public void onAdImpression() {
        track(StatusAdsResult.IMPRESSION);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsShowListener listener = manager.adsListener;
        if (listener != null) listener.onAdShowed();
        track(StatusAdsResult.SHOWED);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The order is tracker first, then the show listener, then analytics.
        if (callback != null) callback.onAdDismissed(placement, AdsName.AD_MOB.getValue(), manager.trackingScreen);
        AdsShowListener listener = manager.adsListener;
        if (listener != null) listener.onAdsDismiss();
        track(StatusAdsResult.CLOSE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (callback != null) callback.onAdShowFailed(placement, AdsName.AD_MOB.getValue(), manager.trackingScreen);
        AdsShowListener listener = manager.adsListener;
        // The listener gets the SDK's SHOWING_FAIL code, not adError's code, and adError itself is
        // not passed on.
        if (listener != null) listener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        track(StatusAdsResult.SHOW_FAIL);
    }
}
