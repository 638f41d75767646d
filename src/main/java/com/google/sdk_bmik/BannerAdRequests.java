package com.google.sdk_bmik;

import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public abstract class BannerAdRequests {
    /**
     * Returns whatever the call hands back. The ParseAppKey gets the configuration and a null
     * second argument.
     */
    public static Object loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, kotlin.coroutines.Continuation continuation) {
        return t9.a_2.K1(ne.k0_2.a, new ParseAppKey(mediationBannerAdConfiguration, null), continuation);
    }
}
