/*
 * Handles the outcome of an AdMob interstitial load that a controller started for one placement
 * and screen. On success the ad is stored in the controller and given a paid-event listener. The
 * controller's full-ad helper then records the load, and the controller's listener is told. On
 * failure the same steps run with fail tracking, and the stored ad is cleared. Both paths clear
 * the controller's full-ad showing flag and end by sending one ad-log tracking event with the time
 * elapsed since the load began. The static method turns a paid event into an Adjust revenue record
 * and an SDK revenue log.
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
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;
import app.ads2.InterstitialPaidListener;
import kotlin.Pair;
import kotlin.text.StringsKt;

import java.util.Arrays;

public final class InterstitialAdMobLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdMobController controller;
    public final String placement;
    public final String screen;
    public final AdsScriptName scriptName;
    /**
     * Start time of the load request; each tracking event reports the time elapsed from it.
     */
    public final long startTime;
    public final String adUnitId;

    public InterstitialAdMobLoadCallback(InterstitialAdMobController controller, String placement, String screen, AdsScriptName scriptName, long startTime, String adUnitId) {
        this.controller = controller;
        this.placement = placement;
        this.screen = screen;
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.controller.setInterstitialAd(interstitialAd);
        // The ad is read back from the controller, so the listener is attached to whatever the
        // controller now holds, and the null check skips attaching when nothing is stored.
        InterstitialAd interstitialAd2 = this.controller.getInterstitialAd();
        if (interstitialAd2 != null) {
            OnPaidEventListener onPaidEventListener = new InterstitialPaidListener(interstitialAd, 1);
            interstitialAd2.setOnPaidEventListener(onPaidEventListener);
        }
        com.mbridge.msdk.dycreator.baseview.a_2.p("InterstitialAdMob LoadFullAdmob: onAdLoaded ", this.placement);
        // Load tracking uses the AdMob ad name with this callback's screen and script name.
        InterstitialAdMobController.getFullHelper(this.controller).trackLoaded(AdsName.AD_MOB.getValue(), this.screen, this.scriptName.getValue());
        // The showing flag is cleared before the listener hears of the load, on success as on
        // failure.
        InterstitialAdMobController.resetFullShowingFlag(this.controller);
        this.controller.getListener().onAdLoaded(this.placement, AdsName.AD_MOB.getValue(), this.screen);
        // Priority is always sent as "0" on this path, and the ad unit ID is trimmed of
        // surrounding whitespace before it is logged.
        Pair[] pairArr = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", StringsKt.trim((CharSequence) this.adUnitId).toString()), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", this.scriptName.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        // The seven pairs are copied into a new array of the same length and passed as the event's
        // parameters.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 7));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        StringBuilder stringBuilder = new StringBuilder("InterstitialAdMob onAdFailedToLoad: Admob ");
        stringBuilder.append(loadAdError.getMessage());
        stringBuilder.append("\n");
        stringBuilder.append(loadAdError);
        AdLog.logDebugIfEnabled(stringBuilder.toString());
        InterstitialAdMobController.getFullHelper(this.controller).trackLoadFail(AdsName.AD_MOB.getValue(), this.screen, this.scriptName.getValue());
        InterstitialAdMobController.resetFullShowingFlag(this.controller);
        // The listener is told of the failure before the stored ad is set to null.
        this.controller.getListener().onAdFailed(this.placement, AdsName.AD_MOB.getValue(), this.screen);
        this.controller.setInterstitialAd(null);
        // The failure event adds the error message and the numeric code, giving nine pairs instead
        // of seven.
        Pair[] pairArr = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", StringsKt.trim((CharSequence) this.adUnitId).toString()), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", this.scriptName.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 9));
    }

    // Reports the paid revenue to Adjust and to the SDK tracker.
    public static final void reportPaidEvent(InterstitialAd interstitialAd, AdValue adValue) {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        // Micros are divided by 1,000,000, so 1,200,000 micros gives 1.2, and "unknown" is sent
        // when no mediation adapter is named.
        TrackingLogger.logAdRevenue(AdsPlatformName.AD_MOB, "Admob", ((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode(), interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo().getMediationAdapterClassName() == null ? "unknown" : interstitialAd.getResponseInfo().getMediationAdapterClassName(), AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
