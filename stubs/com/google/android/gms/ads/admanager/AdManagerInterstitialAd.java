// Stand-in for Google Mobile Ads' AdManagerInterstitialAd (no registry serves the SDK): as the stand-in
// InterstitialAd, loaded with an Ad Manager request.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {
    protected AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        StandInAds.post(() -> callback.onAdLoaded(new AdManagerInterstitialAd(adUnitId)));
    }
}
