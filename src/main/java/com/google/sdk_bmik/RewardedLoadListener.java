/*
 * On a successful load, the ad is stored in manager.mediationRewardedAd first. The paid and
 * full-screen callbacks are then attached by reading that field back, so they go on whatever ad
 * the manager holds at that moment. On failure, the manager's ad is cleared before anything is
 * reported. The static trackPaidEvent converts revenue reported in micros into a currency amount
 * for Adjust and for internal paid-ad tracking.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.Arrays;

/**
 * AdMob rewarded load callback for RewardedManager. It stores the loaded ad on the controller,
 * attaches paid and full-screen callbacks, and logs the result to analytics and tracking.
 */
public final class RewardedLoadListener extends RewardedAdLoadCallback {

    public final AdsScriptName scriptName;

    /**
     * The constructor fixes this to "default_screen", so every trackAdsAction call and failure
     * report uses that screen name.
     */
    public final String screenName;

    /**
     * Load start in the form getElapsedTime expects; it becomes the "time" value in both tracking
     * events.
     */
    public final long startTime;

    public final RewardedManager manager;

    public final String adUnitId;

    public final AdsAnalyticsTracker callback;

    public final String placement;


    public RewardedLoadListener(RewardedManager manager, AdsScriptName scriptName, long startTime, String adUnitId, String placement) {
        this.manager = manager;
        this.screenName = "default_screen";
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
        this.callback = null;
        this.placement = placement;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        RewardedManager controller = manager;
        AdLog.logDebugIfEnabled("RewardedManager admob Mediation onAdLoaded");


        // This assignment must come before the attachments below, because they read the ad from
        // the manager field and not from the parameter.
        controller.mediationRewardedAd = ad;
        TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.LOADED, screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());


        RewardedAd rewardedAd = manager.mediationRewardedAd;
        if (rewardedAd != null) {
            // The paid listener receives the loaded ad itself, not the manager field.
            rewardedAd.setOnPaidEventListener(new RewardedPaidListener(ad, 1));
        }

        controller = manager;
        rewardedAd = controller.mediationRewardedAd;
        if (rewardedAd != null) {
            // A new RewardedFullScreenCallback is built for each load, carrying the same manager,
            // script name and placement.
            rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(controller, scriptName, callback, placement));
        }

        // The payload's scriptName is fixed to REWARDED_ADMOB_MEDIATION; the scriptName field is
        // used only for trackAdsAction and the full-screen callback.
        Pair[] params = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_MEDIATION.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, params.length));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        manager.clearMediationAd();
        AdLog.logDebugIfEnabled("RewardedManager admob Mediation " + SDKErrorCode.LOAD_ADS_ERROR + " " + loadAdError);
         AdsAnalyticsTracker listenerCallback = this.callback;
         if (listenerCallback != null) {
            listenerCallback.onAdFailed(this.placement, AdsName.AD_MOB.getValue(), this.screenName);
         }
         TrackingLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.LOAD_FAIL, screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());


        // Same keys as the success event, plus the message and the numeric errorCode from
        // LoadAdError.
        Pair[] params = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_MEDIATION.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, params.length));
    }

    /**
     * Converts revenue from micros to a currency amount: for example, 1,250,000 micros becomes
     * 1.25 in the reported currency code. The amount goes to Adjust under source "admob_sdk" and
     * to TrackingLogger together with the ad unit id and the mediation adapter class name.
     */
    public static final void trackPaidEvent(RewardedAd ad, AdValue adValue) {
        Intrinsics.checkNotNullParameter(ad, "$ad");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        adRevenue.setRevenue((double)adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adRevenue);
        String adapterClassName = ad.getResponseInfo().getMediationAdapterClassName();
        // When the response has no mediation adapter class name, "unknown" is sent instead of
        // null.
        TrackingLogger.trackPaidAd(AdsPlatformName.AD_MOB, "Admob", (double)adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode(), ad.getAdUnitId(), adapterClassName == null ? "unknown" : adapterClassName, AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }
}
