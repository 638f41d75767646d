// Stand-in for the Meta Audience Network mediation adapter's FacebookRtbNativeAd (no registry serves it): a
// native ad that never loads; it holds the callback that media events are forwarded to.
package com.google.ads.mediation.facebook.rtb;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class FacebookRtbNativeAd {
    public MediationNativeAdCallback adCallback;
}
