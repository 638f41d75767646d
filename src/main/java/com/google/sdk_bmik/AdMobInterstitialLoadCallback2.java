/*
 * Handles the outcome of a default AdMob interstitial load issued by InterstitialAdMobController,
 * with the ad unit id taken from a BackUpAdsDto. On success it resets the controller's full-ads
 * loading state, stores the ad as the secondary interstitial, attaches a paid listener, reports
 * the load to the normal helper and logs an AD_LOG_TRACK event. On failure it resets the same
 * state, reports the failure to the helper and logs the event with the error message and code.
 * trackPaidEvent converts micros to currency units and sends the revenue to TrackingLogger and
 * Adjust.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;
import app.ads2.InterstitialPaidListener;

import java.util.Arrays;

public final class AdMobInterstitialLoadCallback2 extends InterstitialAdLoadCallback {

    /**
     * Controller whose loading state and secondary interstitial slot are updated by these
     * callbacks.
     */
    public final InterstitialAdMobController loader;
    /**
     * Request start time, converted into the elapsed "time" value for each tracking event.
     */
    public final long loadTime;
    /**
     * Source of the AD_MOB ad unit id; its value is logged exactly as returned.
     */
    public final BackUpAdsDto backUpAds;

    public AdMobInterstitialLoadCallback2(InterstitialAdMobController loader, long loadTime, BackUpAdsDto backUpAds) {
        this.loader = loader;
        this.loadTime = loadTime;
        this.backUpAds = backUpAds;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Both outcomes reset the loading state, so the controller can start another request after
        // either one.
        this.loader.resetFullAdsLoading();
        // The ad is stored in the secondary slot, separate from any primary interstitial the
        // controller holds.
        this.loader.setSecondaryInterstitialAd(interstitialAd);
        // The listener is attached at load time because revenue events arrive later, once the ad
        // is shown.
        interstitialAd.setOnPaidEventListener(new InterstitialPaidListener(interstitialAd, 3));
        AdLog.logDebugIfEnabled("InterstitialAdMob loadFullAdsWithId AD_MOB onAdLoaded");
        // The helper is given the AD_MOB name and the default-normal script name, the same values
        // used on the failure path.
        this.loader.getNormalHelper().trackLoaded(AdsName.AD_MOB.getValue(), "", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
        // Seven pairs: elapsed time, priority "0", LOADED status, ad unit id, FULL_AD format,
        // script name and ad name.
        kotlin.Pair[] pairArr = new kotlin.Pair[]{new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.loadTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOADED.getValue()), new kotlin.Pair("adUnitId", this.backUpAds.adUnitId(AdsName.AD_MOB.getValue())), new kotlin.Pair("adFormat", AdsType.FULL_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue()), new kotlin.Pair("adName", AdsName.AD_MOB.getValue())};
        // The copy length of 7 matches the array, so all pairs are sent.
        TrackingLogger.trackCustomizedEvent(MyApp.instance.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 7));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The static accessor resets the loading state without storing any ad.
        InterstitialAdMobController.resetFullAdsLoading(this.loader);
        AdLog.logDebugIfEnabled("InterstitialAdMob loadFullAdsWithId AD_MOB onAdFailedToLoad," + loadAdError);
        InterstitialAdMobController.accessNormalHelper(this.loader).trackLoadFail(AdsName.AD_MOB.getValue(), "", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
        // Nine pairs: the loaded set with LOAD_FAIL status, plus the SDK message and error code as
        // a string.
        kotlin.Pair[] pairArr = new kotlin.Pair[]{new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.loadTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new kotlin.Pair("message", loadAdError.getMessage()), new kotlin.Pair("errorCode", String.valueOf(loadAdError.getCode())), new kotlin.Pair("adUnitId", this.backUpAds.adUnitId(AdsName.AD_MOB.getValue())), new kotlin.Pair("adFormat", AdsType.FULL_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue()), new kotlin.Pair("adName", AdsName.AD_MOB.getValue())};
        TrackingLogger.trackCustomizedEvent(MyApp.instance.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 9));
    }

    // Reports the paid ad revenue to Adjust and to the SDK's own tracker.
    public static final void trackPaidEvent(InterstitialAd interstitialAd, AdValue it) {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros divided by 1,000,000.0; for example, 1,200,000 micros gives 1.2 in the ad's
        // currency.
        adjustAdRevenue.setRevenue(it.getValueMicros() / 1000000.0d, it.getCurrencyCode());
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        // A null mediation adapter name is reported as "unknown".
        TrackingLogger.logAdRevenue(AdsPlatformName.AD_MOB, "Admob", it.getValueMicros() / 1000000.0d, it.getCurrencyCode(), interstitialAd.getAdUnitId(), mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
