/*
 * Load listener that reports each load result for one placement to the owner's floorHelper, under
 * the ADMOB_FLR ad name with an empty third argument.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;

public final class AdmobFlrListener implements AdLoadListener {
    public final InterstitialAdMobController owner;
    public final String placement;

    public AdmobFlrListener(InterstitialAdMobController owner, String placement) {
        this.owner = owner;
        this.placement = placement;
    }

    @Override
    public final void onAdLoaded(boolean isBackup) {
        // isBackup is ignored, so success and failure are tracked the same way whether or not the
        // backup ad was the one loaded.
        this.owner.floorHelper.trackLoaded(AdsName.ADMOB_FLR.getValue(), this.placement, "");
    }

    @Override
    public final void onAdFailedToLoad(boolean isBackup) {
        this.owner.floorHelper.trackLoadFail(AdsName.ADMOB_FLR.getValue(), this.placement, "");
    }
}
