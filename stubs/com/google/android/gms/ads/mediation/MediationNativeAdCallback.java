// Stand-in for Google Mobile Ads' MediationNativeAdCallback (no registry serves the SDK).
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
    void onVideoComplete();
}
