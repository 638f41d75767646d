/*
 * Maps each IronSource.AD_UNIT constant to the environment ad-unit constant of the same name
 * through one static method; the class keeps no state, and its private constructor stops outside
 * instantiation.
 */
package com.ironsource.mediationsdk.d;

import com.ironsource.mediationsdk.IronSource;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class AdUnitMapper {
    static {
        new AdUnitMapper();
    }

    private AdUnitMapper() {
    }

    public static final com.ironsource.environment.c.a_2.a_3 toEnvironmentAdUnit(IronSource.AD_UNIT ad_unit) {
        Intrinsics.checkNotNullParameter(ad_unit, "adUnit");
        switch (ad_unit) {
            case REWARDED_VIDEO:
                return com.ironsource.environment.c.a_2.a_3.REWARDED_VIDEO;
            case INTERSTITIAL:
                return com.ironsource.environment.c.a_2.a_3.INTERSTITIAL;
            case OFFERWALL:
                return com.ironsource.environment.c.a_2.a_3.OFFERWALL;
            case BANNER:
                return com.ironsource.environment.c.a_2.a_3.BANNER;
            case NATIVE_AD:
                return com.ironsource.environment.c.a_2.a_3.NATIVE_AD;
            default:
                // Reached only for an AD_UNIT constant with no case above, so any new ad unit
                // needs a case added here or mapping it throws.
                throw new NoWhenBranchMatchedException();
        }
    }
}
