// Stand-in for Amazon Publisher Services' DTBAdUtil (no registry serves the APS SDK). With no bids there is
// nothing to put in a request bundle, and no bid matches a price point.
package com.amazon.device.ads;

import android.os.Bundle;

public final class DTBAdUtil {
    private DTBAdUtil() {
    }

    public static Bundle createAdMobInterstitialRequestBundle(String unitId) {
        return new Bundle();
    }

    public static boolean validateSinglePriceAdMobCustomEvent(String pricePoint, Bundle renderingBundle) {
        return false;
    }
}
