/*
 * Forwards banner ad paid events to BannerAdsMob, passing the floor detail and AdView captured at
 * construction together with the AdValue.
 */
package app.ads2;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.sdk_bmik.BannerAdsMob;

public final class AdPaidListener implements OnPaidEventListener {
    /**
     * 0 routes to trackAdRevenue; every other value, for example 1 or -1, routes to
     * trackCollapseAdRevenue.
     */
    public final int mode;

    public final AdsFloorDetail floorDetail;
    public final AdView adView;

    public AdPaidListener(AdsFloorDetail floorDetail, AdView adView, int mode) {
        this.mode = mode;
        this.floorDetail = floorDetail;
        this.adView = adView;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // mode selects which banner handler receives the revenue event
        switch (mode) {
            case 0 -> BannerAdsMob.trackAdRevenue(floorDetail, adView, adValue);
            default -> BannerAdsMob.trackCollapseAdRevenue(floorDetail, adView, adValue);
        }
    }
}
