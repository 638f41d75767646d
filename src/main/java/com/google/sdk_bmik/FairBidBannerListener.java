package com.google.sdk_bmik;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.banner.BannerError;
import com.fyber.fairbid.ads.banner.BannerListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

/**
 * Bridges banner events to the mediation callback held by bannerAd; adCallback is set only in
 * onLoad, so earlier show and click events are dropped.
 */
public final class FairBidBannerListener implements BannerListener {
    public final ApsBannerAd bannerAd;

    public FairBidBannerListener(ApsBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public final void onRequestStart(String placementId, String requestId) {
        n9.l0_2.D(placementId, "placementId");
        n9.l0_2.D(requestId, "requestId");
    }

    @Override
    public final void onLoad(String placementId) {
        n9.l0_2.D(placementId, "placementId");
        this.bannerAd.isShown = false;
        // A successful load resets isShown and stores the callback returned by onSuccess, which
        // later gets the open and click reports.
        this.bannerAd.adCallback = (MediationBannerAdCallback) this.bannerAd.loadCallback.onSuccess(this.bannerAd);
    }

    @Override
    public final void onShow(String placementId, ImpressionData impressionData) {
        n9.l0_2.D(placementId, "placementId");
        n9.l0_2.D(impressionData, "impressionData");
        impressionData.getCreativeId();
        MediationAdCallback callback = this.bannerAd.adCallback;
        if (callback != null) {
            callback.onAdOpened();
        }

    }

    @Override
    public final void onClick(String placementId) {
        n9.l0_2.D(placementId, "placementId");
        MediationAdCallback callback = this.bannerAd.adCallback;
        if (callback != null) {
            callback.reportAdClicked();
        }

    }

    @Override
    public final void onError(String placementId, BannerError error) {
        n9.l0_2.D(placementId, "placementId");
        n9.l0_2.D(error, "error");
        // Every banner error is reported as code 102 "No ads to show", whatever the error holds;
        // isShown is reset afterwards.
        AdErrorDispatcher.sendLoadFailure(102, "No ads to show", "com.google.ads.mediation.ikm_sdk.customevent", this.bannerAd.loadCallback);
        this.bannerAd.isShown = false;
    }
}
