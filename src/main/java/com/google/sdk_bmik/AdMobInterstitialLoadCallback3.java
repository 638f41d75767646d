/*
 * Receives the result of an AdMob interstitial load for InterstitialAdMobController and reports
 * it. On success it clears the controller's loading state, stores the ad on the controller,
 * attaches a paid-event listener and logs a LOADED tracking event. On failure it clears the
 * loading state, notifies the mediation helper and logs a LOAD_FAIL event with the error. Both
 * events carry the time elapsed since loadStartTime. Paid events go to TrackingLogger and to
 * Adjust as revenue.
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
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;


public final class AdMobInterstitialLoadCallback3 extends InterstitialAdLoadCallback {
    public final InterstitialAdMobController owner;
    /**
     * Start time handed in by the caller. Both outcomes pass it to IkmSdkUtils.getElapsedTime for
     * the "time" field.
     */
    public final long loadStartTime;
    /**
     * Source of the ad unit id, looked up under the AdMob name for both tracking events.
     */
    public final SdkMediationDetail mediationDetail;

    public AdMobInterstitialLoadCallback3(InterstitialAdMobController outer, long startMs, SdkMediationDetail detail) {
        owner = outer;
        loadStartTime = startMs;
        mediationDetail = detail;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The loading state is cleared first, before the ad is stored or any event is logged.
        owner.resetMediationLoading();
        InterstitialAd loadedAd = interstitialAd;
        owner.setMediationInterstitialAd(loadedAd);
        // Each paid event of this ad is routed to trackPaidEvent together with the ad itself, so
        // the revenue carries this ad's unit id and adapter name.
        OnPaidEventListener listener = adValue -> trackPaidEvent(interstitialAd, adValue);
        loadedAd.setOnPaidEventListener(listener);
        AdsName name = AdsName.AD_MOB;
        long timeSpentMs = IkmSdkUtils.getElapsedTime(loadStartTime);
        kotlin.Pair pairs[] = new kotlin.Pair[7];
        pairs[0] = new kotlin.Pair("time", String.valueOf(timeSpentMs));
        pairs[1] = new kotlin.Pair("priority", "0");
        pairs[2] = new kotlin.Pair("adStatus", StatusAdsResult.LOADED.getValue());
        // A missing id becomes an empty string, so the tracking pair never holds null.
        String adUnitId = mediationDetail.adUnitId(name.getValue());
        if (adUnitId == null) {
            adUnitId = "";
        }
        pairs[3] = new kotlin.Pair("adUnitId", adUnitId);
        pairs[4] = new kotlin.Pair("adFormat", AdsType.FULL_AD.getValue());
        pairs[5] = new kotlin.Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue());
        pairs[6] = new kotlin.Pair("adName", name.getValue());
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), pairs);
        AdLog.logDebugIfEnabled("InterstitialAdMob loadInterAdsMediation onAdLoaded");
        // The mediation helper receives empty strings for all three arguments.
        owner.getMediationHelper().trackLoaded("", "", "");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Order on failure: clear loading, write the debug log, notify the helper, then send the
        // tracking event.
        InterstitialAdMobController.resetMediationLoading(owner);
        AdLog.logDebugIfEnabled("InterstitialAdMob loadInterAdsMediation onAdFailedToLoad," + loadAdError);
        InterstitialAdMobController.getMediationHelper(owner).trackLoadFail("", "", "");
        AdsName name = AdsName.AD_MOB;
        long timeSpentMs = IkmSdkUtils.getElapsedTime(loadStartTime);
        // Nine pairs: the seven of the loaded event plus the error message and numeric code. These
        // two push adUnitId, adFormat, scriptName and adName two slots later.
        kotlin.Pair pairs[] = new kotlin.Pair[9];
        pairs[0] = new kotlin.Pair("time", String.valueOf(timeSpentMs));
        pairs[1] = new kotlin.Pair("priority", "0");
        pairs[2] = new kotlin.Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue());
        pairs[3] = new kotlin.Pair("message", loadAdError.getMessage());
        pairs[4] = new kotlin.Pair("errorCode", String.valueOf(loadAdError.getCode()));
        String adUnitId = mediationDetail.adUnitId(name.getValue());
        if (adUnitId == null) {
            adUnitId = "";
        }
        pairs[5] = new kotlin.Pair("adUnitId", adUnitId);
        pairs[6] = new kotlin.Pair("adFormat", AdsType.FULL_AD.getValue());
        pairs[7] = new kotlin.Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue());
        pairs[8] = new kotlin.Pair("adName", name.getValue());
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), pairs);
    }

    /**
     * Converts the paid value from micros to currency units, so 2,500,000 micros becomes 2.5. It
     * then sends the value to TrackingLogger first and to Adjust second.
     */
    public static void trackPaidEvent(final InterstitialAd interstitialAd, final AdValue adValue) {
        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        revenue.setRevenue((double) adValue.getValueMicros() / (double) 1000000, adValue.getCurrencyCode());
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MOB;
        double doubleValue = (double) adValue.getValueMicros() / (double) 1000000;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = interstitialAd.getAdUnitId();
        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        String adapterClassName = responseInfo.getMediationAdapterClassName();
        // The adapter name falls back to "unknown" when the response reports none.
        if (adapterClassName == null) {
            adapterClassName = "unknown";
        }

        TrackingLogger.logAdRevenue(adsPlatformName, "Admob", doubleValue, currencyCode, adUnitId, adapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        Adjust.trackAdRevenue(revenue);
    }
}
