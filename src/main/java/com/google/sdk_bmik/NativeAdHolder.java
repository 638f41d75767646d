/*
 * Value holder pairing a MAX native ad loader with the ad it produced, so the two can be stored
 * and compared as one item. Neither part may be null, and equality and hashing both use the two
 * fields.
 */
package com.google.sdk_bmik;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdHolder {

    public final MaxNativeAdLoader loader;

    public final MaxAd adData;

    public NativeAdHolder(
        MaxNativeAdLoader loader,
        MaxAd adData
    ) {
        Intrinsics.checkNotNullParameter(loader, "loader");
        Intrinsics.checkNotNullParameter(adData, "adData");
        this.loader = loader;
        this.adData = adData;
    }

    public final MaxAd getAdData() {
        return this.adData;
    }

    @Override
    public final String toString() {
        return "IkObjectNativeMax(loader=" + this.loader + ", adData=" + this.adData + ")";
    }

    @Override
    public final int hashCode() {
        // Computes adData.hashCode() + 31 * loader.hashCode(). This agrees with equals, which
        // requires both loader and adData to compare equal.
        return this.adData.hashCode() + (this.loader.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof NativeAdHolder)) {
            return false;
        }

        NativeAdHolder other = (NativeAdHolder)o;
        if (!Intrinsics.areEqual(this.loader, other.loader)) {
            return false;
        }

        return !Intrinsics.areEqual(this.adData, other.adData) ? false : true;
    }
}
