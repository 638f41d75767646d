/*
 * Tracks native ads shown with a custom layout. Each override runs the base tracker's handling
 * first and then writes a debug log.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class NativeCustomLayoutAdListener extends ScriptAdsTrackerBase {
    public NativeCustomLayoutAdListener(String screen, ActionAdsName actionName, String trackingScreen, AdsScriptName scriptName) {
        super(screen, actionName, trackingScreen, scriptName);
    }

    /**
     * Both overrides pass the loading flag unchanged to the base tracker.
     */
    @Override
    public final void showFail(boolean loading) {
        super.showFail(loading);
        AdLog.logDebugIfEnabled("NativeAdsController_ showNativeAdsCustomLayout, onAdShowFail 1350");
    }

    @Override
    public final void onShowed(boolean loading) {
        super.onShowed(loading);
        AdLog.logDebugIfEnabled("NativeAdsController_ showNativeAdsCustomLayout, onAdShowed 1345");
    }
}
