// Stand-in for the Pangle mediation adapter's PangleInterstitialAd (no registry serves it): a interstitial ad that never loads; it
// holds the callback that Pangle's events are forwarded to.
package com.google.ads.mediation.pangle.renderer;

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public class PangleInterstitialAd {
    public MediationInterstitialAdCallback adCallback;
}
