/*
 * Links show tracking from BaseAdsTracker to an AdLoadListener. Each outcome is first recorded by
 * the parent and then reported to the listener as a load result.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class ActionAdsLoadCallback extends BaseAdsTracker {
    public final AdLoadListener listener;

    public ActionAdsLoadCallback(String trackingScreenName, AdLoadListener listener, ActionAdsName actionAdsName, String eventName, AdsScriptName scriptName) {
        super(trackingScreenName, actionAdsName, eventName, scriptName);
        this.listener = listener;
    }

    @Override
    public void showFail(boolean z) {
        super.showFail(z);
        // The flag z reaches only the parent; the listener always receives false.
        listener.onAdFailedToLoad(false);
    }

    @Override
    public void onShowed(boolean z) {
        super.onShowed(z);
        listener.onAdLoaded(false);
    }
}
