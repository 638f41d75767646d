/*
 * Extends BaseAdsTracker for the custom-layout native show path, keeping the base show-fail and
 * showed handling and adding a debug log after each.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class CustomLayoutAdCallback extends BaseAdsTracker {

    public CustomLayoutAdCallback(String str, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
    }

    @Override
    public final void showFail(boolean bol) {
        // The base behaviour runs first, so the log line only appears once super.showFail has
        // returned.
        super.showFail(bol);
        AdLog.logDebugIfEnabled("NativeAdsController_ showNativeAdsCustomLayout, onAdShowFail 1350");
    }

    @Override
    public final void onShowed(boolean bol) {
        super.onShowed(bol);
        AdLog.logDebugIfEnabled("NativeAdsController_ showNativeAdsCustomLayout, onAdShowed 1345");
    }
}
