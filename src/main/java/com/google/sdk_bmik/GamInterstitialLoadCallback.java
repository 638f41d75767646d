/*
 * Receives the result of an Ad Manager interstitial load for InterstitialAdManager. On success it
 * stores the ad on the owner and attaches a paid-event listener that reports revenue to
 * TrackingLogger and Adjust. It then logs, records the load with the owner's tracker, clears the
 * owner's showing state, tells the owner's listener and sends an AD_LOG_TRACK event. A failure
 * takes the same route with fail variants, adds the error message and code to the event, and
 * empties the stored ad. Elapsed time in both events is measured from the startTime given at
 * construction.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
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
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;

import java.util.Arrays;

public final class GamInterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final AdsScriptName adsScript;
    public final String adUnitId;
    public final InterstitialAdManager owner;
    public final String placement;
    public final long startTime;
    public final String trackingScreen;

    public GamInterstitialLoadCallback(InterstitialAdManager interstitialAdManager, String placement, String trackingScreen, AdsScriptName adsScriptName, long startTime, String adUnitId) {
        this.owner = interstitialAdManager;
        this.placement = placement;
        this.trackingScreen = trackingScreen;
        this.adsScript = adsScriptName;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adManagerInterstitialAd, "interstitialAd");
        // The ad is stored first and then read back, so the paid listener goes on whatever the
        // owner now holds. The lambda still captures the parameter, so revenue uses this ad's unit
        // ID and response info.
        this.owner.setLoadedAd(adManagerInterstitialAd);
        InterstitialAd loadedAd = this.owner.getLoadedAd();
        if (loadedAd != null) {
            loadedAd.setOnPaidEventListener(adValue -> onPaidEvent(adManagerInterstitialAd, adValue));
        }
        com.mbridge.msdk.dycreator.baseview.a_2.p("InterstitialAdGam LoadFullAdmob: onAdLoaded ", this.placement);
        AdsTracker tracker = InterstitialAdManager.getParallelLoader(this.owner);
        AdsName adName = AdsName.AD_MANAGER;
        tracker.trackLoaded(adName.getValue(), this.trackingScreen, this.adsScript.getValue());
        // The showing state is cleared before the listener is told, so the listener sees the owner
        // as not showing.
        InterstitialAdManager.clearShowing(this.owner);
        this.owner.getListener().onAdLoaded(this.placement, adName.getValue(), this.trackingScreen);
        // Seven pairs. Priority is always "0", time is the elapsed time since startTime as a
        // string, and the ad name is the AD_MANAGER value.
        kotlin.Pair[] params = {new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new kotlin.Pair("priority", "0"),
                new kotlin.Pair("adStatus", StatusAdsResult.LOADED.getValue()),
                new kotlin.Pair("adUnitId", le.k_2.H2(this.adUnitId).toString()), new kotlin.Pair("adFormat", AdsType.FULL_AD.getValue()),
                new kotlin.Pair("scriptName", this.adsScript.getValue()), new kotlin.Pair("adName", adName.getValue())};
        // The copy length must match the array. copyOf with a larger count pads with null entries,
        // and a smaller one drops the last pairs.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getInstance(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, 7));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // The debug text is the error message, a newline, then the error's full string form.
        AdLog.logDebugIfEnabled("InterstitialAdGam onAdFailedToLoad: Admob " + loadAdError.getMessage() + '\n' + loadAdError);
        AdsTracker tracker = InterstitialAdManager.getParallelLoader(this.owner);
        AdsName adName = AdsName.AD_MANAGER;
        tracker.trackLoadFail(adName.getValue(), this.trackingScreen, this.adsScript.getValue());
        InterstitialAdManager.clearShowing(this.owner);
        this.owner.getListener().onAdFailed(this.placement, adName.getValue(), this.trackingScreen);
        // The loaded ad is reset only after the listener returns, so a listener that reads the
        // owner.s ad during onAdFailed still sees the previous value.
        this.owner.setLoadedAd((AdManagerInterstitialAd) null);
        // Nine pairs: the seven success fields, with LOAD_FAIL as the status, plus the error
        // message and the numeric error code as a string.
        kotlin.Pair[] params = {new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new kotlin.Pair("priority", "0"),
                new kotlin.Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new kotlin.Pair("message", loadAdError.getMessage()),
                new kotlin.Pair("errorCode", String.valueOf(loadAdError.getCode())),
                new kotlin.Pair("adUnitId", le.k_2.H2(this.adUnitId).toString()), new kotlin.Pair("adFormat", AdsType.FULL_AD.getValue()),
                new kotlin.Pair("scriptName", this.adsScript.getValue()), new kotlin.Pair("adName", adName.getValue())};
        // Nine matches the length of params above, so all pairs are sent and none is null.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getInstance(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, 9));
    }

    /**
     * Called for each paid event of a loaded ad. Micros become currency units: 1250000 micros in
     * USD give a revenue of 1.25 USD.
     */
    public static final void onPaidEvent(AdManagerInterstitialAd adManagerInterstitialAd, AdValue adValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adManagerInterstitialAd, "$interstitialAd");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Sets the revenue on the Adjust object now; it is sent only after the TrackingLogger call
        // below.
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        AdsPlatformName platformName = AdsPlatformName.AD_MANAGER;
        double value = ((double) adValue.getValueMicros()) / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = adManagerInterstitialAd.getAdUnitId();
        // When the response info has no mediation adapter class name, the string "unknown" is
        // logged in its place.
        String mediationAdapterClassName = adManagerInterstitialAd.getResponseInfo().getMediationAdapterClassName();
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        TrackingLogger.logAdRevenue(platformName, "Ad_Manager", value, currencyCode, adUnitId, mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        // Adjust gets its revenue after TrackingLogger, so if logAdRevenue throws, Adjust receives
        // nothing.
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
