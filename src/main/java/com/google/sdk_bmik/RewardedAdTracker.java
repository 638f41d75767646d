/*
 * Tracker for rewarded ads. Its constructor and both overrides only call the base class, so state
 * and result updates behave exactly as in ScriptAdsTrackerBase.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class RewardedAdTracker extends ScriptAdsTrackerBase {
    public RewardedAdTracker(String placement, ActionAdsName actionAdsName, String adsName, AdsScriptName scriptName) {
        super(placement, actionAdsName, adsName, scriptName);
    }

    @Override
    public void updateState(boolean state) {
        super.updateState(state);
    }

    @Override
    public void updateResult(boolean result) {
        super.updateResult(result);
    }
}
