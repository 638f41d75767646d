/*
 * Relays Google Mobile Ads full-screen callbacks for one AdMob mediation interstitial to three
 * places: its InterstitialAdMobController, the caller's optional AdsShowCallback and the
 * controller's mediation helper. Showing sets the controller's full-ads-showing flag and reports a
 * show with priority 0. Dismissal and show failure reset showing state, tell the controller's
 * listener under the ADMOB_MEDIATION name and this screen, and notify the caller. Clicks and
 * impressions are only tracked through the helper. Every helper call passes empty first and third
 * arguments.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdMobInterstitialCallback2 extends FullScreenContentCallback {

    public final InterstitialAdMobController controller;
    public final String adsKey;
    public final String screen;
    public final callbacks.AdsShowCallback callback;
    public AdMobInterstitialCallback2(InterstitialAdMobController interstitialAdMobController, String adsKey, String screen, callbacks.AdsShowCallback adsShowCallback) {
        super();
        this.controller = interstitialAdMobController;
        this.adsKey = adsKey;
        this.screen = screen;
        this.callback = adsShowCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // resetAdsShowing runs first, before the caller and the listener are told of the
        // dismissal.
        controller.resetAdsShowing();
        callbacks.AdsShowCallback adsShowCallback = this.callback;
        if (adsShowCallback != null) {
            adsShowCallback.onAdsDismiss();
        }
        controller.getListener().onAdDismissed(this.adsKey, AdsName.ADMOB_MEDIATION.getValue(), this.screen);
        AdLog.logDebugIfEnabled("InterstitialAdMob onAdDismissedFullScreenContent: ADMOB_MEDIATION ");
        controller.getMediationHelper().trackClose("", this.screen, "");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The showing flag is raised before trackShowed and the caller's onAdsShowed, the reverse
        // of the order used on dismissal.
        controller.setFullAdsShowing(true);
        AdLog.logDebugIfEnabled("InterstitialAdMob onAdShowedFullScreenContent: ADMOB_MEDIATION ");
        controller.getMediationHelper().trackShowed("", this.screen, "");
        callbacks.AdsShowCallback adsShowCallback = this.callback;
        if (adsShowCallback != null) {
            // Priority is always reported as 0 here, unlike GamInterstitialCallback, which passes
            // its dto's priority.
            adsShowCallback.onAdsShowed(0, "Interstitial");
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A null AdError throws NullPointerException from the Kotlin check before any state
        // changes or notifications.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError, "p0");
        InterstitialAdMobController.resetAdsShowing(this.controller);
        controller.getListener().onAdShowFailed(this.adsKey, AdsName.ADMOB_MEDIATION.getValue(), this.screen);
        callbacks.AdsShowCallback adsShowCallback = this.callback;
        if (adsShowCallback != null) {
            adsShowCallback.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        InterstitialAdMobController.getMediationHelper(this.controller).trackShowFail("", this.screen, "");
        AdLog.logDebugIfEnabled("InterstitialAdMob onAdFailedToShowFullScreenContent " + AdsName.ADMOB_MEDIATION.getValue() + " error:" + adError + " ");
    }

    @Override
    public final void onAdClicked() {
        // The base implementation still runs before the click is tracked.
        super.onAdClicked();
        controller.getMediationHelper().trackClicked("", this.screen, "");
    }

    @Override
    public final void onAdImpression() {
        controller.getMediationHelper().trackImpression("", this.screen, "");
    }
}
