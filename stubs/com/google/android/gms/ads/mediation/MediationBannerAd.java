// Stand-in for Google Mobile Ads' MediationBannerAd (no registry serves the SDK).
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
