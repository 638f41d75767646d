// Stand-in for Google Mobile Ads' ResponseInfo (no registry serves the SDK): names the stand-in as the adapter that served the ad.
package com.google.android.gms.ads;

public final class ResponseInfo {
    /** What the stand-in reports as its mediation adapter class name. */
    public static final String STAND_IN = "stubs.StandInAdapter";

    public String getMediationAdapterClassName() {
        return STAND_IN;
    }
}
