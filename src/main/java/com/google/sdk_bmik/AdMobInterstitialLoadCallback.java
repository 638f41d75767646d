/*
 * Handles the outcome of one AdMob interstitial load for a single floor entry. On success it
 * attaches a paid-event listener to the ad and wraps the ad in a BaseLoadedAdsDto with a resolved
 * unit id and the floor's priority. It stores that in the InterstitialAdMobController, then
 * notifies the listener. On failure it only logs and notifies failure. Whenever the ad later
 * reports revenue, trackPaidEvent converts micros to currency units and reports the amount to
 * TrackingLogger and to Adjust.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final InterstitialAdMobController loadCallback;
    public final AdsFloorDetail floorDetail;
    /**
     * Receives exactly one notification per load attempt, either loaded or failed.
     */
    public final AdLoadListener backupListener;

    public AdMobInterstitialLoadCallback(InterstitialAdMobController interstitialAdMobController, AdsFloorDetail adsFloorDetail, AdsLoadHandler adsLoadHandler) {
        this.loadCallback = interstitialAdMobController;
        this.floorDetail = adsFloorDetail;
        this.backupListener = adsLoadHandler;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Registered before the ad reaches the controller, so revenue from any later show of this
        // ad instance is reported.
        interstitialAd.setOnPaidEventListener(adValue -> trackPaidEvent(interstitialAd, adValue));

        AdLog.logDebugIfEnabled("InterstitialAdMob : " + StatusAdsResult.LOADED);

        InterstitialAdMobController interstitialAdMobController = loadCallback;
        // The unit id comes from AdUnitIdResolver for the AdMob network and this floor, not from
        // interstitialAd.getAdUnitId().
        BaseLoadedAdsDto baseLoadedAdsDto = new BaseLoadedAdsDto(
            AdUnitIdResolver.resolve(AdsName.AD_MOB, floorDetail),

                true, interstitialAd, floorDetail.getPriority());

        interstitialAdMobController.addLoadedAd(baseLoadedAdsDto);

        AdLog.logValue("InterstitialAdMob loadAdsNext onAdLoaded add ads priority=", this.floorDetail.getPriority());

        AdLog.logValue("InterstitialAdMob loadAdsNext onAdLoaded priority=", this.floorDetail.getPriority());

        // Notified only after the ad is stored, so the listener can rely on the controller already
        // holding it.
        AdsListenerNotifier.notifyLoaded(backupListener);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdLog.logDebugIfEnabled("InterstitialAdMob loadAdsNext onAdFailedToLoad priority=" + this.floorDetail.getPriority() + "," + loadAdError);

        // Nothing is added to the controller on this path, so a failed floor leaves no entry
        // behind.
        AdsListenerNotifier.notifyFailed(backupListener);

    }

    // Reports the paid event both to Adjust and to the SDK's own revenue tracking.
    public static final void trackPaidEvent(InterstitialAd interstitialAd, AdValue adValue) {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Dividing micros by the double 1E06 gives currency units, for example 1500 micros becomes
        // 0.0015.
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());

        AdsPlatformName platformName = AdsPlatformName.AD_MOB;
        double revenue = adValue.getValueMicros() / 1E06;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = interstitialAd.getAdUnitId();
        // The adapter name may be null, and is then reported as "unknown".
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();

        TrackingLogger.logAdRevenue(platformName, "Admob", revenue, currencyCode, adUnitId,
                mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName,
                AdsPlatformFormatName.INTERSTITIAL, "Interstitial");

        // Adjust receives the revenue last, after the SDK's own log call.
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
