/*
 * Receives the result of an AdMob rewarded ad load for a RewardedManager and reports it to
 * tracking. On failure it calls clearDefaultAd on the manager, tells the optional analytics
 * listener, and logs a load-fail event with elapsed time and error details. On success it stores
 * the ad on the manager, attaches a paid-event listener and a full-screen callback, and logs a
 * loaded event. trackPaidEvent turns an ad's micro-unit value into a revenue amount and sends it
 * to Adjust and to the revenue logger.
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

import java.util.Arrays;

import app.ads2.RewardedPaidListener;

public final class AdMobRewardedCallback extends RewardedAdLoadCallback {
    /**
     * The only constructor sets this to null, and every use below is null-checked.
     */
    public final AdsAnalyticsTracker listener;
    public final String adUnitId;
    public final RewardedManager manager;
    /**
     * Start of the load; IkmSdkUtils.getElapsedTime turns it into the "time" value of both
     * tracking events.
     */
    public final long loadStartTime;
    public final String screenName;
    public final AdsScriptName scriptName;
    public final String placement;

    /**
     * screenName is fixed to "default_screen"; j is the load start time, str the ad unit id and
     * str2 the placement.
     */
    public AdMobRewardedCallback(RewardedManager rewardedManager, AdsScriptName adsScriptName, long j, String str, String str2) {
        this.manager = rewardedManager;
        this.screenName = "default_screen";
        this.scriptName = adsScriptName;
        this.loadStartTime = j;
        this.adUnitId = str;
        this.listener = null;
        this.placement = str2;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // Runs before any logging or listener call, so the manager is updated even if reporting
        // throws.
        this.manager.clearDefaultAd();
        AdLog.logDebugIfEnabled("RewardedManager admob backup " + SDKErrorCode.LOAD_ADS_ERROR + " " + loadAdError);
        AdsAnalyticsTracker adsAnalyticsTracker = this.listener;
        if (adsAnalyticsTracker != null) {
            adsAnalyticsTracker.onAdFailed(this.placement, AdsName.AD_MOB.getValue(), this.screenName);
        }
        ActionAdsName actionAdsName = ActionAdsName.REWARDED;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOAD_FAIL;
        // This action event carries the script name given to the constructor, while the custom
        // event below always reports REWARDED_ADMOB_BACKUP.
        TrackingLogger.trackAdsAction(actionAdsName, statusAdsResult, this.screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
        // Nine pairs; priority is always "0", and message and errorCode appear only in this
        // failure event.
        kotlin.Pair[] pairArr = {new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.loadStartTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", statusAdsResult.getValue()), new kotlin.Pair("message", loadAdError.getMessage()), new kotlin.Pair("errorCode", String.valueOf(loadAdError.getCode())), new kotlin.Pair("adUnitId", this.adUnitId), new kotlin.Pair("adFormat", AdsType.REWARD_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.REWARDED_ADMOB_BACKUP.getValue()), new kotlin.Pair("adName", AdsName.AD_MOB.getValue())};
        // The copy length must equal the array size: a smaller length drops the last pairs and a
        // larger one pads with nulls, so update it when pairs change.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getInstance(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 9));
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rewardedAd, "p0");
        AdLog.logDebugIfEnabled("RewardedManager admob default onAdLoaded");
        // The ad is stored on the manager first, and the two setters below reach it through that
        // field.
        this.manager.defaultRewardedAd = rewardedAd;
        ActionAdsName actionAdsName = ActionAdsName.REWARDED;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        TrackingLogger.trackAdsAction(actionAdsName, statusAdsResult, this.screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
        RewardedAd defaultRewardedAd = this.manager.defaultRewardedAd;
        if (defaultRewardedAd != null) {
            defaultRewardedAd.setOnPaidEventListener(new RewardedPaidListener(rewardedAd, 0));
        }
        RewardedAd defaultRewardedAd2 = this.manager.defaultRewardedAd;
        if (defaultRewardedAd2 != null) {
            // The full-screen callback shares this load's manager, script name, listener and
            // placement.
            defaultRewardedAd2.setFullScreenContentCallback(new RewardedFullScreenCallback(this.manager, this.scriptName, this.listener, this.placement));
        }
        // Seven pairs: the failure event's set without message and errorCode, and 7 below must
        // match this count.
        kotlin.Pair[] pairArr = {new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.loadStartTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", statusAdsResult.getValue()), new kotlin.Pair("adUnitId", this.adUnitId), new kotlin.Pair("adFormat", AdsType.REWARD_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.REWARDED_ADMOB_BACKUP.getValue()), new kotlin.Pair("adName", AdsName.AD_MOB.getValue())};
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getInstance(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 7));
    }

    public static final void trackPaidEvent(RewardedAd rewardedAd, AdValue adValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rewardedAd, "$p0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // AdMob reports value in micros, so dividing by 1,000,000 gives currency units: 2,500,000
        // micros becomes 2.5.
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MOB;
        double d = ((double) adValue.getValueMicros()) / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = rewardedAd.getAdUnitId();
        // The adapter class name can be null, in which case "unknown" is logged instead.
        String mediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        TrackingLogger.logAdRevenue(adsPlatformName, "Admob", d, currencyCode, adUnitId, mediationAdapterClassName, AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }
}
