// Stand-in for Google Mobile Ads' AdManagerInterstitialAdLoadCallback (no registry serves the SDK).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
