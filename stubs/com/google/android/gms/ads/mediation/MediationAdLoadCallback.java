// Stand-in for Google Mobile Ads' MediationAdLoadCallback (no registry serves the SDK): where a mediated load reports.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<AdT, CallbackT> {
    CallbackT onSuccess(AdT ad);

    void onFailure(AdError adError);
}
