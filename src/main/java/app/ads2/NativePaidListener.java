/*
 * Forwards native ad paid events to one of ten static revenue methods split across NativeGamAds
 * and AdmobNativeAds. Each instance carries a label string, the NativeAd and a mode, all fixed at
 * construction, and passes label, ad and AdValue through unchanged.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.sdk_bmik.AdmobNativeAds;
import com.google.sdk_bmik.NativeGamAds;

public final class NativePaidListener implements OnPaidEventListener {

    /**
     * Modes 0 to 4 target NativeGamAds and 5 to 8 target AdmobNativeAds; any other value reaches
     * trackRevenueC.
     */
    public final int mode;
    public final String label;
    public final NativeAd ad;

    public NativePaidListener(String label, NativeAd ad, int mode) {
        this.mode = mode;
        this.label = label;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        // mode selects which native ad handler receives the revenue event
        switch (mode) {
            case 0 -> NativeGamAds.reportAdManagerRevenue(label, ad, value);
            case 1 -> NativeGamAds.reportAdManagerRevenueSecond(label, ad, value);
            case 2 -> NativeGamAds.reportAdMobRevenue(label, ad, value);
            case 3 -> NativeGamAds.reportAdManagerRevenueAlt(label, ad, value);
            case 4 -> NativeGamAds.reportAdMobRevenueAlt(label, ad, value);
            case 5 -> AdmobNativeAds.trackRevenueD(label, ad, value);
            case 6 -> AdmobNativeAds.trackRevenueA(label, ad, value);
            case 7 -> AdmobNativeAds.trackRevenueB(label, ad, value);
            case 8 -> AdmobNativeAds.trackRevenueE(label, ad, value);
            default -> AdmobNativeAds.trackRevenueC(label, ad, value);
        }
    }
}
