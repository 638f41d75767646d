/*
 * Tracker that passes its screen, action, name and AdsScriptName unchanged to BaseAdsTracker and
 * adds no behavior of its own.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class ScriptAdsTracker extends BaseAdsTracker {

    public ScriptAdsTracker(String trackingScreen, ActionAdsName actionAdsName, String adsName, AdsScriptName adsScriptName) {
        super(trackingScreen, actionAdsName, adsName, adsScriptName);
    }
}
