/*
 * Relays full-screen callbacks for one Ad Manager interstitial to three places: its
 * InterstitialAdManager, the caller's optional AdsShowCallback and the manager's parallel loader.
 * Every tracking call uses the AD_MANAGER name, this screen and the script name's value, so
 * scriptName must be non-null for any tracked event. The backup timer flag is set true when the ad
 * shows and false on dismissal, and a show failure goes through clearBackupTimer. Dismissal and
 * show failure also notify the manager's listener and the caller.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class GamInterstitialCallback extends FullScreenContentCallback {

    public final InterstitialAdManager controller;
    public final String adsKey;
    public final String screen;
    public final callbacks.AdsShowCallback callback;
    public final AdsScriptName scriptName;
    public final BaseLoadedAdsDto dto;
    /**
     * dto may be null; it is only read for the priority reported when the ad shows.
     */
    public GamInterstitialCallback(InterstitialAdManager interstitialAdManager, String adsKey, String screen, callbacks.AdsShowCallback adsShowCallback, AdsScriptName adsScriptName, BaseLoadedAdsDto baseLoadedAdsDto) {
        super();
        this.controller = interstitialAdManager;
        this.adsKey = adsKey;
        this.screen = screen;
        this.callback = adsShowCallback;
        this.scriptName = adsScriptName;
        this.dto = baseLoadedAdsDto;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The timer flag is turned off before the caller's onAdsDismiss and the listener run.
        this.controller.setBackupTimer(false);
        callbacks.AdsShowCallback adsShowCallback = this.callback;
        if (adsShowCallback != null) {
            adsShowCallback.onAdsDismiss();
        }
        this.controller.getListener().onAdDismissed(this.adsKey, AdsName.AD_MANAGER.getValue(), this.screen);
        AdLog.logDebugIfEnabled("InterstitialAdGam onAdDismissedFullScreenContent: Admob ");
        this.controller.getParallelLoader().trackClose(AdsName.AD_MANAGER.getValue(), this.screen, this.scriptName.getValue());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.controller.setBackupTimer(true);
        AdLog.logDebugIfEnabled("InterstitialAdGam onAdShowedFullScreenContent: Admob ");
        this.controller.getParallelLoader().trackShowed(AdsName.AD_MANAGER.getValue(), this.screen, this.scriptName.getValue());
        callbacks.AdsShowCallback adsShowCallback = this.callback;
        if (adsShowCallback != null) {
            BaseLoadedAdsDto baseLoadedAdsDto = this.dto;
            // Priority comes from dto when present, otherwise 0; for example, a dto with priority
            // 3 reports onAdsShowed(3, "Interstitial").
            adsShowCallback.onAdsShowed(baseLoadedAdsDto != null ? baseLoadedAdsDto.getPriority() : 0, "Interstitial");
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A null AdError throws before the timer is cleared or anyone is notified.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError, "p0");
        InterstitialAdManager.clearBackupTimer(this.controller);
        this.controller.getListener().onAdShowFailed(this.adsKey, AdsName.AD_MANAGER.getValue(), this.screen);
        callbacks.AdsShowCallback adsShowCallback = this.callback;
        if (adsShowCallback != null) {
            adsShowCallback.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        InterstitialAdManager.getParallelLoader(this.controller).trackShowFail(AdsName.AD_MANAGER.getValue(), this.screen, this.scriptName.getValue());
        AdLog.logDebugIfEnabled("InterstitialAdGam onAdFailedToShowFullScreenContent " + AdsName.AD_MANAGER.getValue() + " error:" + adError + " ");
    }

    @Override
    public final void onAdClicked() {
        // The base handler runs before the click is tracked.
        super.onAdClicked();
        this.controller.getParallelLoader().trackClicked(AdsName.AD_MANAGER.getValue(), this.screen, this.scriptName.getValue());
    }

    @Override
    public final void onAdImpression() {
        // Impressions are only tracked; neither the caller nor the listener is told.
        this.controller.getParallelLoader().trackImpression(AdsName.AD_MANAGER.getValue(), this.screen, this.scriptName.getValue());
    }
}
