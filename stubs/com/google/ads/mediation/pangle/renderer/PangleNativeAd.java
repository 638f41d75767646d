// Stand-in for the Pangle mediation adapter's PangleNativeAd (no registry serves it): a native ad that never loads; it
// holds the callback that Pangle's events are forwarded to.
package com.google.ads.mediation.pangle.renderer;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class PangleNativeAd {
    public MediationNativeAdCallback adCallback;
}
