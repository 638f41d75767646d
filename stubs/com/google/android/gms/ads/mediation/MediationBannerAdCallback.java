// Stand-in for Google Mobile Ads' MediationBannerAdCallback (no registry serves the SDK).
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback extends MediationAdCallback {
}
