/*
 * Forwards paid (revenue) events of an Ad Manager interstitial ad to one of several static revenue
 * callbacks. The ad and an integer mode are fixed at construction, so a given instance always
 * reports to the same receiver, and onPaidEvent passes the stored ad and the incoming AdValue
 * along unchanged.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.sdk_bmik.AdManagerMediationInterstitialCallback;
import com.google.sdk_bmik.AdManagerInterstitialLoadCallback;
import com.google.sdk_bmik.GamInterstitialLoadCallback;
import com.google.sdk_bmik.InterstitialLoadCallback;
import com.google.sdk_bmik.InterstitialLoadCallback2;

public final class AdManagerInterstitialPaidListener implements OnPaidEventListener {

    /**
     * Values 0 to 3 each pick a specific callback; any other value, including negatives such as
     * -1, falls to the mediation callback in the default branch.
     */
    public final int mode;
    public final AdManagerInterstitialAd ad;

    public AdManagerInterstitialPaidListener(AdManagerInterstitialAd ad, int mode) {
        this.mode = mode;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        // mode selects which interstitial callback receives the revenue event
        switch (mode) {
            case 0 -> InterstitialLoadCallback.reportAdRevenue(ad, value);
            case 1 -> GamInterstitialLoadCallback.onPaidEvent(ad, value);
            case 2 -> AdManagerInterstitialLoadCallback.reportPaidEvent(ad, value);
            case 3 -> InterstitialLoadCallback2.trackPaidEvent(ad, value);
            default -> AdManagerMediationInterstitialCallback.trackPaidEvent(ad, value);
        }
    }
}
