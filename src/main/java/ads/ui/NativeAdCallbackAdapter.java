/*
 * Adapts AdEventListener events to an AdListener2. A click with a non-null adName becomes
 * onAdClick on the wrapped listener, if one is set. A loaded event only casts the ad to NativeAd
 * and checks adName, so nothing is forwarded on load. In each method, both type branches run the
 * same steps, so type has no effect.
 */
package ads.ui;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.sdk_bmik.AdEventListener;

import adlistener.AdListener2;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdCallbackAdapter implements AdEventListener {
    public final AdListener2 listener;
    public final int type;

    /**
     * The listener may be null; clicks are then checked and dropped.
     */
    public NativeAdCallbackAdapter(AdListener2 adListener2, int i) {
        this.type = i;
        this.listener = adListener2;
    }

    @Override // com.google.sdk_bmik.sg_2
    public final void onAdClicked(String adName) {
        switch (this.type) {
            case 0:
                // A null adName makes checkNotNullParameter throw before the listener sees the
                // click.
                Intrinsics.checkNotNullParameter(adName, "adName");
                AdListener2 adListener2 = this.listener;
                if (adListener2 != null) {
                    adListener2.onAdClick();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(adName, "adName");
                AdListener2 adListener22 = this.listener;
                if (adListener22 != null) {
                    adListener22.onAdClick();
                    return;
                }
                return;
        }
    }

    @Override // com.google.sdk_bmik.sg_2
    public final void onAdLoaded(String adName, Object ad) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException when ad is a non-null object that is not a
                // NativeAd; a null ad passes the cast.
                NativeAd ads = (NativeAd) ad;
                // The inner switch reads the same type again, and both of its branches only check
                // adName, so the loaded ad is never passed on.
                switch (this.type) {
                    case 0:
                        Intrinsics.checkNotNullParameter(adName, "adName");
                        return;
                    default:
                        Intrinsics.checkNotNullParameter(adName, "adName");
                        return;
                }
            default:
                NativeAd ads2 = (NativeAd) ad;
                switch (this.type) {
                    case 0:
                        Intrinsics.checkNotNullParameter(adName, "adName");
                        return;
                    default:
                        Intrinsics.checkNotNullParameter(adName, "adName");
                        return;
                }
        }
    }
}
