/*
 * Handles the outcome of one AdMob rewarded request for RewardedManager. It keeps the loaded ad on
 * the manager, wires its listeners and reports the result to a loader, to the caller's
 * AdLoadCallback2 and to analytics. A failed normal request passes the caller's callback on to
 * manager.loadRewardedAds2, so that caller hears only the backup's outcome. Each AD_LOG_TRACK
 * event carries the elapsed time since startTime, the ad unit id and the script name.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;

import app.ads2.RewardedPaidListener;

/**
 * Load callback for the AdMob rewarded ad (normal or backup). It stores the ad on the manager,
 * attaches paid and full-screen callbacks, and reports the result: a backup load to the
 * manager's backupLoader, a normal one to its tracker (a failed normal load tries the backup).
 */
public final class AdMobNormalRewardedCallback extends RewardedAdLoadCallback {
    public final RewardedManager manager;
    public final boolean isBackup;
    public final String placement;
    public final String trackingScreen;
    public final AdLoadCallback2 callback;
    public final AdsScriptName scriptName;
    /**
     * Clock reading taken when the request started. getElapsedTime turns it into the "time" value
     * logged on load and on failure.
     */
    public final long startTime;
    public final String adUnitId;

    public AdMobNormalRewardedCallback(RewardedManager manager, boolean isBackup, String placement, String trackingScreen, AdLoadCallback2 callback, AdsScriptName scriptName, long startTime, String adUnitId) {
        this.manager = manager;
        this.isBackup = isBackup;
        this.placement = placement;
        this.trackingScreen = trackingScreen;
        this.callback = callback;
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        AdLog.logDebugIfEnabled("RewardedManager admob normal onAdLoaded");
        // The manager keeps only the latest loaded ad. A later failed load sets this slot back to
        // null.
        manager.adMobRewardedAd = rewardedAd;
        // Both listeners are attached before anyone is told the ad loaded. A show started from the
        // callback therefore already has revenue and full-screen handling in place.
        rewardedAd.setOnPaidEventListener(new RewardedPaidListener(rewardedAd, 3));
        rewardedAd.setFullScreenContentCallback(new RewardedAdCallback2(manager, scriptName, placement));
        if (isBackup) {
            AdMobCoreCallback backupLoader = manager.backupLoader;
            // With no backupLoader, a backup result reaches only the callback and analytics.
            if (backupLoader != null) backupLoader.onAdLoaded(placement, AdsName.AD_MOB.getValue(), trackingScreen);
        } else {
            manager.tracker.onAdLoaded(placement, AdsName.AD_MOB.getValue(), trackingScreen);
        }
        // A successful load reports true on both the backup and normal paths. A null callback is
        // skipped.
        if (callback != null) callback.onLoadFinished(true);
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.LOADED, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOADED.getValue()), new kotlin.Pair("adUnitId", adUnitId), new kotlin.Pair("adFormat", AdsType.REWARD_AD.getValue()), new kotlin.Pair("scriptName", scriptName.getValue()), new kotlin.Pair("adName", AdsName.AD_MOB.getValue()));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clears any earlier ad so a stale one is not shown after this failure.
        manager.adMobRewardedAd = null;
        AdLog.logDebugIfEnabled("RewardedManager admob normal " + SDKErrorCode.LOAD_ADS_ERROR + " " + loadAdError);
        if (isBackup) {
            AdMobCoreCallback backupLoader = manager.backupLoader;
            if (backupLoader != null) backupLoader.onAdFailed(placement, AdsName.AD_MOB.getValue(), trackingScreen);
            // Only the backup path reports false here. On the normal path the backup request
            // decides what the callback hears.
            if (callback != null) callback.onLoadFinished(false);
        } else {
            // The backup load takes over the result callback.
            manager.loadRewardedAds2(placement, trackingScreen, callback);
        }
        // The failure is tracked on both paths. On the normal path this happens after the backup
        // load has been started.
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.LOAD_FAIL, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
        // Only the failure event carries the error message and code from LoadAdError. Priority is
        // "0" in every event this class sends.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new kotlin.Pair("message", loadAdError.getMessage()), new kotlin.Pair("errorCode", String.valueOf(loadAdError.getCode())), new kotlin.Pair("adUnitId", adUnitId), new kotlin.Pair("adFormat", AdsType.REWARD_AD.getValue()), new kotlin.Pair("scriptName", scriptName.getValue()), new kotlin.Pair("adName", AdsName.AD_MOB.getValue()));
    }

    /** Sends the revenue (micros / 1,000,000 in the ad's currency) to Adjust and to analytics. */
    public static final void trackPaidEvent(RewardedAd rewardedAd, AdValue adValue) {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros are converted to currency units, for example 1,250,000 micros in USD gives a
        // revenue of 1.25 USD.
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1000000.0d, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        // A response that names no mediation adapter class is reported as "unknown".
        String adapter = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        TrackingLogger.trackAdImpression(AdsPlatformName.AD_MOB, "Admob", adValue.getValueMicros() / 1000000.0d, adValue.getCurrencyCode(), rewardedAd.getAdUnitId(), adapter == null ? "unknown" : adapter, AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }
}
