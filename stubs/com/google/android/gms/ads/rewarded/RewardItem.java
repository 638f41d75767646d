// Stand-in for Google Mobile Ads' RewardItem (no registry serves the SDK): what a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
