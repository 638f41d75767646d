/*
 * Handles the result of an Ad Manager interstitial load for one floor entry. On success it
 * attaches a paid-event listener to the ad and wraps the ad with a name resolved from the floor
 * detail and with the floor's priority. It then adds the wrapped ad to the shared interstitial
 * manager and tells the listener the load succeeded. On failure it only logs and tells the
 * listener. The static revenue method turns a paid event into an Adjust revenue record and an SDK
 * revenue log.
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
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import app.ads2.AdManagerInterstitialPaidListener;

public final class AdManagerInterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final AdsFloorDetail floorDetail;
    public final AdLoadListener listener;

    public AdManagerInterstitialLoadCallback(InterstitialAdManager manager, AdsFloorDetail floorDetail, AdLoadListener listener) {
        this.manager = manager;
        this.floorDetail = floorDetail;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        // Attaches the paid-event listener before the ad is handed to the manager, so the ad
        // object the manager stores already carries it.
        OnPaidEventListener onPaidEventListener = new AdManagerInterstitialPaidListener(interstitialAd, 2);
        interstitialAd.setOnPaidEventListener(onPaidEventListener);
        AdLog.logDebugIfEnabled("InterstitialAdGam : " + StatusAdsResult.LOADED);
        InterstitialAdManager interstitialAdManager = this.manager;
        AdsFloorDetail adsFloorDetail = this.floorDetail;
        String adsName = AdsNameResolver.resolveName(AdsName.AD_MANAGER, adsFloorDetail);
        int priority = this.floorDetail.getPriority();
        // The manager receives the ad before the listener is notified, so a listener that reacts
        // to the load can already find the ad there, ranked by the floor's priority.
        interstitialAdManager.addLoadedAd(new BaseLoadedAdsDto(adsName, true, interstitialAd, priority));
        AdLog.log("InterstitialAdGam loadAdsNext onAdLoaded add ads priority=", this.floorDetail.getPriority());
        AdLog.log("InterstitialAdGam loadAdsNext onAdLoaded priority=", this.floorDetail.getPriority());
        AdsListenerNotifier.notifyLoaded(this.listener);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdLog.logDebugIfEnabled("InterstitialAdGam loadAdsNext onAdFailedToLoad priority=" + this.floorDetail.getPriority() + "," + loadAdError);
        // No ad is stored on failure; only the listener learns of it.
        AdsListenerNotifier.notifyFailed(this.listener);
    }

    // Reports the paid revenue to Adjust and to the SDK tracker.
    public static final void reportPaidEvent(AdManagerInterstitialAd interstitialAd, AdValue adValue) {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Revenue arrives in micros, so dividing by 1,000,000 gives currency units: 2,500,000
        // micros becomes 2.5.
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        // The mediation adapter class name is reported, or "unknown" when the response names none.
        TrackingLogger.logAdRevenue(AdsPlatformName.AD_MANAGER, "Ad_Manager", ((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode(), interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo().getMediationAdapterClassName() == null ? "unknown" : interstitialAd.getResponseInfo().getMediationAdapterClassName(), AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        // The Adjust record is sent after the SDK log, and both use the same converted amount and
        // currency.
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
