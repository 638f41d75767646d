// Stand-in for Google Mobile Ads' MediationAdCallback (no registry serves the SDK): what a mediated ad reports back.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();
}
