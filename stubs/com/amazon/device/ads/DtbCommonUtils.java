// Stand-in for Amazon Publisher Services' DtbCommonUtils (no registry serves the APS SDK).
package com.amazon.device.ads;

public final class DtbCommonUtils {
    private DtbCommonUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
