/*
 * Receives the result of an Ad Manager interstitial load for the mediation path and records it on
 * the owning InterstitialAdManager. On success it clears the mediation loading flag, stores the
 * ad, attaches a paid-event listener, logs an AD_LOG_TRACK event with the elapsed load time and
 * tells the mediation loader. On failure it clears the flag, tells the mediation loader and logs
 * the same event with the SDK error message and code. trackPaidEvent converts the ad value from
 * micros to currency units and reports it to both TrackingLogger and Adjust.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.SdkMediationDetail;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;
import app.ads2.AdManagerInterstitialPaidListener;

import java.util.Arrays;

public final class AdManagerMediationInterstitialCallback extends AdManagerInterstitialAdLoadCallback {

    /**
     * Owner of the mediation slot; both callbacks update its loading flag, and a successful load
     * also sets its stored ad.
     */
    public final InterstitialAdManager loader;
    /**
     * Start time of the request; IkmSdkUtils.getElapsedTime turns it into the "time" value of each
     * tracking event.
     */
    public final long loadTime;
    /**
     * Supplies the Ad Manager ad unit id for the tracking events; a null id is logged as an empty
     * string.
     */
    public final SdkMediationDetail mediationDetail;

    public AdManagerMediationInterstitialCallback(InterstitialAdManager loader, long loadTime, SdkMediationDetail mediationDetail) {
        this.loader = loader;
        this.loadTime = loadTime;
        this.mediationDetail = mediationDetail;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        // The flag is cleared on both paths, so a finished request leaves it false whether it
        // loaded or failed.
        loader.setMediationLoading(false);
        loader.setMediationAd(interstitialAd);
        // Paid events fire after loading, while the ad is shown, so the listener has to be
        // attached here to catch them.
        interstitialAd.setOnPaidEventListener(new AdManagerInterstitialPaidListener(interstitialAd, 4));
        String adUnitId = mediationDetail.adUnitId(AdsName.AD_MANAGER.getValue());
        // Seven pairs, with priority fixed at "0" and adStatus set to LOADED.
        kotlin.Pair[] pairArr = new kotlin.Pair[]{new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.loadTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOADED.getValue()), new kotlin.Pair("adUnitId", adUnitId == null ? "" : adUnitId), new kotlin.Pair("adFormat", AdsType.FULL_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue()), new kotlin.Pair("adName", AdsName.AD_MANAGER.getValue())};
        // The copy length of 7 matches the array size, so every pair is passed on as varargs.
        TrackingLogger.trackCustomizedEvent(MyApp.instance.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 7));
        AdLog.logDebugIfEnabled("InterstitialAdGam loadInterAdsMediation onAdLoaded");
        // All three arguments are empty strings, whereas the AdMob callback passes the ad name and
        // script name here.
        this.loader.getMediationLoader().trackLoaded("", "", "");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The static accessor clears the loading flag; the stored mediation ad is left unchanged.
        InterstitialAdManager.resetMediationLoading(this.loader);
        AdLog.logDebugIfEnabled("InterstitialAdGam loadInterAdsMediation onAdFailedToLoad," + loadAdError);
        InterstitialAdManager.accessMediationLoader(this.loader).trackLoadFail("", "", "");
        String adUnitId = mediationDetail.adUnitId(AdsName.AD_MANAGER.getValue());
        // Nine pairs: the loaded set with adStatus LOAD_FAIL, plus the SDK error message and the
        // numeric error code.
        kotlin.Pair[] pairArr = new kotlin.Pair[]{new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.loadTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new kotlin.Pair("message", loadAdError.getMessage()), new kotlin.Pair("errorCode", String.valueOf(loadAdError.getCode())), new kotlin.Pair("adUnitId", adUnitId != null ? adUnitId : ""), new kotlin.Pair("adFormat", AdsType.FULL_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue()), new kotlin.Pair("adName", AdsName.AD_MANAGER.getValue())};
        // The copy length of 9 matches the array size.
        TrackingLogger.trackCustomizedEvent(MyApp.instance.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 9));
    }

    // Reports the paid ad revenue to Adjust and to the SDK's own tracker.
    public static final void trackPaidEvent(AdManagerInterstitialAd interstitialAd, AdValue it) {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // AdValue is given in micros, so dividing by 1,000,000.0 yields currency units; for
        // example, 2,500 micros becomes 0.0025.
        adjustAdRevenue.setRevenue(it.getValueMicros() / 1000000.0d, it.getCurrencyCode());
        // A null adapter class name is reported to the tracker as "unknown".
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        TrackingLogger.logAdRevenue(AdsPlatformName.AD_MANAGER, "Ad_Manager", it.getValueMicros() / 1000000.0d, it.getCurrencyCode(), interstitialAd.getAdUnitId(), mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        // Adjust receives the same amount and currency that was just passed to TrackingLogger.
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
