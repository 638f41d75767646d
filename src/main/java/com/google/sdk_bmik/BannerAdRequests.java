/*
 * Hands the Default dispatcher, a ParseAppKey built from the banner configuration, and the
 * caller's continuation to t9.a_2.K1, returning its result.
 */
package com.google.sdk_bmik;

import kotlinx.coroutines.Dispatchers;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public abstract class BannerAdRequests {
    public static Object loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, kotlin.coroutines.Continuation continuation) {
        return t9.a_2.K1(Dispatchers.getDefault(), new ParseAppKey(mediationBannerAdConfiguration, null), continuation);
    }
}
