// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (no registry serves the SDK). The stand-in rewarded ad grants nothing.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
