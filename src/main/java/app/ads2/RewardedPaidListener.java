/*
 * Forwards paid events of a rewarded ad to one of four static callbacks, passing the RewardedAd
 * stored at construction and the AdValue received.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.sdk_bmik.AdMobRewardedCallback;
import com.google.sdk_bmik.AdMobNormalRewardedCallback;
import com.google.sdk_bmik.RewardedAdCallback;
import com.google.sdk_bmik.RewardedLoadListener;

public final class RewardedPaidListener implements OnPaidEventListener {
    /**
     * 0 to 2 select fixed handlers; any other value, such as 3 or -1, goes to
     * AdMobNormalRewardedCallback.
     */
    public final int mode;
    public final RewardedAd ad;

    public RewardedPaidListener(RewardedAd dialog, int mode) {
        this.mode = mode;
        ad = dialog;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        // mode selects which rewarded callback receives the revenue event
        switch (mode) {
            case 0 -> AdMobRewardedCallback.trackPaidEvent(ad, value);
            case 1 -> RewardedLoadListener.trackPaidEvent(ad, value);
            case 2 -> RewardedAdCallback.trackPaidEvent(ad, value);
            default -> AdMobNormalRewardedCallback.trackPaidEvent(ad, value);
        }
    }
}
