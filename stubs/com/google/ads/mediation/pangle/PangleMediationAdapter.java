// Stand-in for the Pangle mediation adapter (no registry serves it): only its log tag is used.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";

    private PangleMediationAdapter() {
    }
}
