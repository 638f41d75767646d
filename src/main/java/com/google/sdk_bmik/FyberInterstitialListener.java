/*
 * Adapts FairBid interstitial listener events for a FyberAdapter to the Google mediation
 * callbacks. onAvailable clears the adapter's loading flag and stores the interstitial callback
 * returned by loadCallback.onSuccess. onUnavailable sends a load failure through AdErrorDispatcher
 * and clears the flag. Show, hide, show-failure and click events go to that stored adCallback and
 * are dropped while it is still null, for example before any successful load. Every method first
 * checks its String and ImpressionData arguments with Kotlin's not-null check.
 */
package com.google.sdk_bmik;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public final class FyberInterstitialListener implements InterstitialListener {

    public final FyberAdapter owner;

    public FyberInterstitialListener(FyberAdapter fyberAdapter) {
        this.owner = fyberAdapter;
    }

    @Override
    public final void onAvailable(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "placementId");
        FyberAdapter adapter = this.owner;
        adapter.isLoading = false;
        // The value from onSuccess is cast to MediationInterstitialAdCallback, so a callback of
        // another type would throw ClassCastException here.
        adapter.adCallback = (MediationInterstitialAdCallback) adapter.loadCallback.onSuccess(adapter);
    }

    @Override
    public final void onUnavailable(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "placementId");
        FyberAdapter adapter = this.owner;
        // The failure is dispatched before isLoading is cleared, the reverse of the order on the
        // success path.
        AdErrorDispatcher.sendLoadFailure(102, "No ads to show", "com.google.ads.mediation.ikm_sdk.customevent", adapter.loadCallback);
        adapter.isLoading = false;
    }

    @Override
    public final void onShow(String str, ImpressionData impressionData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "placementId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressionData, "impressionData");
        impressionData.getCreativeId();
        MediationAdCallback mediationAdCallback = this.owner.adCallback;
        if (mediationAdCallback != null) {
            // onAdOpened is the only report made for a show; no impression is passed on from here.
            mediationAdCallback.onAdOpened();
        }
    }

    @Override
    public final void onHide(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "placementId");
        MediationAdCallback mediationAdCallback = this.owner.adCallback;
        if (mediationAdCallback != null) {
            mediationAdCallback.onAdClosed();
        }
    }

    @Override
    public final void onShowFailure(String placementId, ImpressionData impressionData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementId, "placementId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impressionData, "impressionData");
        MediationInterstitialAdCallback mediationInterstitialAdCallback = this.owner.adCallback;
        if (mediationInterstitialAdCallback != null) {
            // Each show failure creates a fresh AdError with code 9000 and the adapter's domain
            // string.
            mediationInterstitialAdCallback.onAdFailedToShow(new AdError(9000, "Ad Display Failed", "com.google.ads.mediation.ikm_sdk"));
        }
    }

    @Override
    public final void onClick(String placementId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementId, "placementId");
        MediationAdCallback mediationAdCallback = this.owner.adCallback;
        if (mediationAdCallback != null) {
            mediationAdCallback.reportAdClicked();
        }
    }

    /**
     * Request starts are only null-checked, and nothing is forwarded.
     */
    @Override
    public final void onRequestStart(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "placementId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "requestId");
    }
}
