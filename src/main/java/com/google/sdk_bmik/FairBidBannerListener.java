/*
 * Bridges FairBid banner events to the Google Mobile Ads mediation callbacks held by an
 * ApsBannerAd. A load reports success to loadCallback and keeps the MediationBannerAdCallback it
 * returns; later show and click events go to that stored callback. An error reports a load failure
 * through AdErrorDispatcher. isShown is reset to false on both load and error.
 */
package com.google.sdk_bmik;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.banner.BannerError;
import com.fyber.fairbid.ads.banner.BannerListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

public final class FairBidBannerListener implements BannerListener {
    public final ApsBannerAd bannerAd;

    public FairBidBannerListener(ApsBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public final void onRequestStart(String placementId, String requestId) {
        // Request start only checks its arguments for null; nothing is reported.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementId, "placementId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestId, "requestId");
    }

    @Override
    public final void onLoad(String placementId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementId, "placementId");
        this.bannerAd.isShown = false;
        // onSuccess returns the callback used for later events; it is cast to the banner callback
        // type and stored so onShow and onClick can reach it.
        this.bannerAd.adCallback = (MediationBannerAdCallback) this.bannerAd.loadCallback.onSuccess(this.bannerAd);
    }

    @Override
    public final void onShow(String placementId, ImpressionData impressionData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementId, "placementId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressionData, "impressionData");
        impressionData.getCreativeId();
        // adCallback is null if onLoad has not run, and the open event is then dropped.
        MediationAdCallback callback = this.bannerAd.adCallback;
        if (callback != null) {
            callback.onAdOpened();
        }

    }

    @Override
    public final void onClick(String placementId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementId, "placementId");
        // As with show, a click before any successful load is dropped.
        MediationAdCallback callback = this.bannerAd.adCallback;
        if (callback != null) {
            callback.reportAdClicked();
        }

    }

    @Override
    public final void onError(String placementId, BannerError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementId, "placementId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        // Every banner error is reported with code 102 and the same message, whatever the error
        // holds.
        AdErrorDispatcher.sendLoadFailure(102, "No ads to show", "com.google.ads.mediation.ikm_sdk.customevent", this.bannerAd.loadCallback);
        this.bannerAd.isShown = false;
    }
}
