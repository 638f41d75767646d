/*
 * Receives AppLovin MAX revenue callbacks and forwards the MaxAd, together with the AdsDetail
 * captured at construction, to a native or banner handler.
 */
package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.meltato.android.sdk.model.dto.AdsDetail;
import com.google.sdk_bmik.BannerAdsMax;
import com.google.sdk_bmik.BaseNativeMaxAds;

public final class MaxRevenueListener implements MaxAdRevenueListener {
    /**
     * 0 and 1 go to the two BaseNativeMaxAds methods; any other value goes to
     * BannerAdsMax.onMaxRevenuePaid.
     */
    public final int mode;
    public final AdsDetail detail;

    public MaxRevenueListener(AdsDetail detail, int mode) {
        this.mode = mode;
        this.detail = detail;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        // mode selects which MAX handler receives the revenue event
        switch (mode) {
            case 0 -> BaseNativeMaxAds.trackAdRevenueCallback(detail, maxAd);
            case 1 -> BaseNativeMaxAds.trackAdRevenue(detail, maxAd);
            default -> BannerAdsMax.onMaxRevenuePaid(detail, maxAd);
        }
    }
}
