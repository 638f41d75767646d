/*
 * Load callback for an Ad Manager rewarded ad. On success it tracks the load, notifies either the
 * owner's backup loader or its tracker, stores the ad on the owner and attaches paid-event and
 * full-screen callbacks; on failure it clears the stored ad and either notifies the backup loader
 * or starts loadRewardedAds2. Both paths send an AD_LOG_TRACK event timed from startTime.
 * trackPaidEvent converts an AdValue into Adjust revenue and an impression record.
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
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;

import com.google.sdk_bmik.AdLoadCallback2;
import app.ads2.RewardedPaidListener;

public final class RewardedAdCallback extends RewardedAdLoadCallback {
    public final String adPlacement;
    public final String adUnitId;
    public final RewardedManager owner;
    public final AdsScriptName scriptName;
    public final String screenName;
    public final long startTime;
    /**
     * Chooses which owner component hears about the load: backupLoader when true, the tracker or
     * loadRewardedAds2 when false.
     */
    public final boolean useSecondaryListener;

    public RewardedAdCallback(RewardedManager rewardAdsController, boolean z, String str, String str2, AdsScriptName adsScriptName, long j, String str3) {
        this.owner = rewardAdsController;
        this.useSecondaryListener = z;
        this.screenName = str;
        this.adPlacement = str2;
        this.scriptName = adsScriptName;
        this.startTime = j;
        this.adUnitId = str3;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.LOADED, this.adPlacement, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
        // Exactly one notification path runs; with the flag set and backupLoader null, nothing is
        // notified here.
        if (this.useSecondaryListener) {
            AdMobCoreCallback adMobCoreCallback = this.owner.backupLoader;
            if (adMobCoreCallback != null) {
                adMobCoreCallback.notifyLoaded(this.screenName, AdsName.AD_MANAGER.getValue(), this.adPlacement);
            }
        } else {
            this.owner.tracker.trackLoad(this.screenName, AdsName.AD_MANAGER.getValue(), this.adPlacement);
        }
        // Stored before the listeners are attached so the owner holds the ad that is configured
        // next.
        this.owner.adManagerRewardedAd = rewardedAd;
        rewardedAd.setOnPaidEventListener(new RewardedPaidListener(rewardedAd, 2));
        RewardedAd rewardedAd2 = this.owner.adManagerRewardedAd;
        if (rewardedAd2 != null) {
            // Reads the owner's field just written, so the full-screen callback is set on the ad
            // now held by the owner.
            rewardedAd2.setFullScreenContentCallback(new RewardedAdManagerCallback(this.owner, this.scriptName, this.screenName));
        }
        // Reports the configured adUnitId, a fixed priority of "0" and Ad Manager rewarded
        // constants for format, script and name.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOADED.getValue()), new kotlin.Pair("adUnitId", this.adUnitId), new kotlin.Pair("adFormat", AdsType.REWARD_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.REWARDED_ADMANAGER_NORMAL.getValue()), new kotlin.Pair("adName", AdsName.AD_MANAGER.getValue()));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Cleared first so the owner never keeps a previous ad after a failed load.
        this.owner.adManagerRewardedAd = null;
        if (this.useSecondaryListener) {
            AdMobCoreCallback adMobCoreCallback = this.owner.backupLoader;
            if (adMobCoreCallback != null) {
                adMobCoreCallback.notifyLoadFailed(this.screenName, AdsName.AD_MANAGER.getValue(), this.adPlacement);
            }
        } else {
            // Without the secondary flag, a failure starts loadRewardedAds2 for the same screen
            // and placement, with no callback.
            this.owner.loadRewardedAds2(this.screenName, this.adPlacement, (AdLoadCallback2) null);
        }
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.LOAD_FAIL, this.adPlacement, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
        // Adds the error message and code to the same fields the success path sends.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new kotlin.Pair("message", adError.getMessage()), new kotlin.Pair("errorCode", String.valueOf(adError.getCode())), new kotlin.Pair("adUnitId", this.adUnitId), new kotlin.Pair("adFormat", AdsType.REWARD_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.REWARDED_ADMANAGER_NORMAL.getValue()), new kotlin.Pair("adName", AdsName.AD_MANAGER.getValue()));
    }

    public static final void trackPaidEvent(RewardedAd rewardedAd, AdValue adValue) {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // AdValue reports micros; dividing by 1,000,000.0 gives currency units, so 2,500,000
        // micros becomes 2.5.
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1000000.0d, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MANAGER;
        double valueMicros = adValue.getValueMicros() / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = rewardedAd.getAdUnitId();
        String mediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        // A null mediation adapter class name is reported as "unknown".
        TrackingLogger.trackAdImpression(adsPlatformName, "Ad_Manager", valueMicros, currencyCode, adUnitId, mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }
}
