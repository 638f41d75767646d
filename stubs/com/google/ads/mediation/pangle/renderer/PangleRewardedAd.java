// Stand-in for the Pangle mediation adapter's PangleRewardedAd (no registry serves it): a rewarded ad that never loads; it
// holds the callback that Pangle's events are forwarded to.
package com.google.ads.mediation.pangle.renderer;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class PangleRewardedAd {
    public MediationRewardedAdCallback adCallback;
}
