/*
 * Google mediation banner ad that holds its configuration and load callback and supplies the view
 * to show. getView returns bannerContainer once it is set, and otherwise a blank view built from
 * the configuration's context.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class ApsBannerAd implements MediationBannerAd {
    public final MediationBannerAdConfiguration adConfiguration;
    public MediationBannerAdCallback adCallback;
    public final MediationAdLoadCallback loadCallback;
    public String placementId;
    /**
     * Null until assigned. While it is null, getView yields a new blank view.
     */
    public ViewGroup bannerContainer;
    public boolean isShown = false;

    public ApsBannerAd(MediationBannerAdConfiguration mediationAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        adConfiguration = mediationAdConfiguration;
        loadCallback = mediationAdLoadCallback;
        placementId = "";
    }

    @Override
    public View getView() {
        ViewGroup container = bannerContainer;
        if (container != null) {
            return container;
        }
        Context context = adConfiguration.getContext();
        // A fresh View is created on every call while bannerContainer is null, so two calls return
        // different objects.
        return (View) (new View(context));
    }

    public static void logDebug(String message) {
        AdLog.logDebugIfEnabled("APSBannerCustomEvent ".concat(message));
    }
}
