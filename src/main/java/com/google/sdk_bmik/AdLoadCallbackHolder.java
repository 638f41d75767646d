package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;

/**
 * Reports the Ad Manager interstitial's floor-ad load results under the ADMOB_FLR name and this
 * placement, through the queue's floor tracker; isBackup is ignored and the script name is empty.
 */
public final class AdLoadCallbackHolder implements AdLoadListener {
    public final InterstitialAdManager owner;
    public final String placement;

    public AdLoadCallbackHolder(InterstitialAdManager owner, String placement) {
        this.owner = owner;
        this.placement = placement;
    }

    @Override
    public final void onAdLoaded(boolean isBackup) {
        this.owner.getFloorLoader().trackLoaded(AdsName.ADMOB_FLR.getValue(), this.placement, "");
    }

    @Override
    public final void onAdFailedToLoad(boolean isBackup) {
        this.owner.getFloorLoader().trackLoadFail(AdsName.ADMOB_FLR.getValue(), this.placement, "");
    }
}
