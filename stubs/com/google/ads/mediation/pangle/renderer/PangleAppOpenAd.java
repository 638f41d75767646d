// Stand-in for the Pangle mediation adapter's PangleAppOpenAd (no registry serves it): a app-open ad that never loads; it
// holds the callback that Pangle's events are forwarded to.
package com.google.ads.mediation.pangle.renderer;

import com.google.android.gms.ads.mediation.MediationAdCallback;

public class PangleAppOpenAd {
    public MediationAdCallback adCallback;
}
