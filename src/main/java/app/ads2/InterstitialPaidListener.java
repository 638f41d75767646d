/*
 * Forwards paid events of an AdMob interstitial ad to one of five static callbacks chosen by the
 * mode given at construction. The ad reference is captured together with the mode, so the chosen
 * handler receives the ad stored at construction along with the reported AdValue.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.sdk_bmik.AdMobInterstitialCallback;
import com.google.sdk_bmik.AdMobInterstitialLoadCallback;
import com.google.sdk_bmik.AdMobInterstitialLoadCallback2;
import com.google.sdk_bmik.AdMobInterstitialLoadCallback3;
import com.google.sdk_bmik.InterstitialAdMobLoadCallback;

public final class InterstitialPaidListener implements OnPaidEventListener {

    /**
     * 0 to 3 select fixed handlers; any other value goes to AdMobInterstitialLoadCallback3.
     */
    public final int mode;
    public final InterstitialAd ad;

    public InterstitialPaidListener(InterstitialAd ad, int mode) {
        this.mode = mode;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        // mode selects which interstitial callback receives the revenue event
        switch (mode) {
            case 0 -> AdMobInterstitialCallback.reportPaidEvent(ad, value);
            case 1 -> InterstitialAdMobLoadCallback.reportPaidEvent(ad, value);
            case 2 -> AdMobInterstitialLoadCallback.trackPaidEvent(ad, value);
            case 3 -> AdMobInterstitialLoadCallback2.trackPaidEvent(ad, value);
            default -> AdMobInterstitialLoadCallback3.trackPaidEvent(ad, value);
        }
    }
}
