/*
 * Relays the Google Mobile Ads reward-earned callback to one of four static RewardedManager
 * handlers, passing the RewardedManager stored at construction and the RewardItem received.
 */
package app.ads2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.sdk_bmik.RewardedManager;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    /**
     * 0 selects the mediation handler, 1 AdMob and 2 Ad Manager; any other value uses
     * onDefaultRewarded.
     */
    public final int mode;
    public final RewardedManager reward;

    public RewardEarnedListener(RewardedManager reward, int mode) {
        this.mode = mode;
        this.reward = reward;
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        // mode selects which reward handler runs
        switch (mode) {
            case 0 -> RewardedManager.onMediationRewarded(reward, item);
            case 1 -> RewardedManager.onAdMobRewarded(reward, item);
            case 2 -> RewardedManager.onAdManagerRewarded(reward, item);
            default -> RewardedManager.onDefaultRewarded(reward, item);
        }
    }
}
