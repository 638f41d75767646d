/*
 * Handles the result of loading a backup Ad Manager interstitial for an InterstitialAdManager. On
 * success it clears the backup-loading flag, stores the ad on the owner, attaches a paid-event
 * listener and tracks the load; on failure it clears the flag and tracks the failure. Both paths
 * log an AD_LOG_TRACK event with the time elapsed since startTime, priority 0 and the ad unit id
 * taken from backUpAd. trackPaidEvent turns a paid event's micro-unit value into revenue for
 * Adjust and an impression record.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;

import app.ads2.AdManagerInterstitialPaidListener;

public final class InterstitialLoadCallback2 extends AdManagerInterstitialAdLoadCallback {
    public final InterstitialAdManager owner;
    /**
     * Load start time, read only through IkmSdkUtils.getElapsedTime to fill the time field of both
     * tracking events.
     */
    public final long startTime;
    public final BackUpAdsDto backUpAd;

    public InterstitialLoadCallback2(InterstitialAdManager interstitialAdManager, long j, BackUpAdsDto backUpAdsDto) {
        this.owner = interstitialAdManager;
        this.startTime = j;
        this.backUpAd = backUpAdsDto;
    }

    @Override
    public final void onAdLoaded(final AdManagerInterstitialAd adManagerInterstitialAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adManagerInterstitialAd, "interstitialAd");
        this.owner.setBackupLoading(false);
        this.owner.setBackupAd(adManagerInterstitialAd);
        // Paid events from this ad go to an AdManagerInterstitialPaidListener built around the ad
        // itself.
        adManagerInterstitialAd.setOnPaidEventListener(new AdManagerInterstitialPaidListener(adManagerInterstitialAd, 3));
        AdLog.logDebugIfEnabled("InterstitialAdGam loadFullAdsWithId AD_MANAGER onAdLoaded");
        this.owner.getNormalLoader().trackLoaded(AdsName.AD_MANAGER.getValue(), "", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
        // Every value is sent as a string: the elapsed time through String.valueOf, and the ad
        // unit id looked up in backUpAd by the AD_MANAGER name; adFormat is FULL_AD and scriptName
        // matches the one given to trackLoaded above.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOADED.getValue()), new kotlin.Pair("adUnitId", this.backUpAd.adUnitId(AdsName.AD_MANAGER.getValue())), new kotlin.Pair("adFormat", AdsType.FULL_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue()), new kotlin.Pair("adName", AdsName.AD_MANAGER.getValue()));
    }


    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // The failure path stores no ad; it only clears the loading flag through the static
        // helper.
        InterstitialAdManager.clearBackupLoading(this.owner);
        AdLog.logDebugIfEnabled("InterstitialAdGam loadFullAdsWithId AD_MANAGER onAdFailedToLoad," + loadAdError);
        InterstitialAdManager.getNormalLoader(this.owner).trackLoadFail(AdsName.AD_MANAGER.getValue(), "", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
        // Unlike the success event, this one adds message and errorCode, with the code converted
        // to a string.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new kotlin.Pair("message", loadAdError.getMessage()), new kotlin.Pair("errorCode", String.valueOf(loadAdError.getCode())), new kotlin.Pair("adUnitId", this.backUpAd.adUnitId(AdsName.AD_MANAGER.getValue())), new kotlin.Pair("adFormat", AdsType.FULL_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue()), new kotlin.Pair("adName", AdsName.AD_MANAGER.getValue()));
    }

    /**
     * Reports one interstitial impression's revenue. The value arrives in micros, so 1,500,000
     * micros becomes 1.5 in the given currency.
     */
    public static final void trackPaidEvent(final AdManagerInterstitialAd $interstitialAd, final AdValue adValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($interstitialAd, "$interstitialAd");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adValue, "it");
        final AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Both conversions divide by one million; 1E06 and 1000000.0 are the same double, so the
        // Adjust revenue and the impression value agree.
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());
        final AdsPlatformName platformName = AdsPlatformName.AD_MANAGER;
        final double value = adValue.getValueMicros() / 1000000.0;
        final String currencyCode = adValue.getCurrencyCode();
        final String adUnitId = $interstitialAd.getAdUnitId();
        // A null adapter class name is recorded as unknown.
        String mediationAdapterClassName = $interstitialAd.getResponseInfo().getMediationAdapterClassName();
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        TrackingLogger.trackAdImpression(platformName, "Ad_Manager", value, currencyCode, adUnitId, mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        // Adjust is notified only after the impression has been logged.
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
