// Stand-in for the Pangle mediation adapter's PangleConstants (no registry serves the adapter): builds its errors.
package com.google.ads.mediation.pangle;

import com.google.android.gms.ads.AdError;

public final class PangleConstants {
    private static final String DOMAIN = "com.google.ads.mediation.pangle";

    private PangleConstants() {
    }

    public static AdError createSdkError(int code, String message) {
        return new AdError(code, message, DOMAIN);
    }
}
