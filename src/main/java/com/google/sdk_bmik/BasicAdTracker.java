/*
 * Concrete tracker that adds nothing of its own, passing placement, action name, ads name and
 * script name straight to its base constructor.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class BasicAdTracker extends ScriptAdsTrackerBase {

    public BasicAdTracker(String placement, ActionAdsName actionAdsName, String adsName, AdsScriptName scriptName) {
        super(placement, actionAdsName, adsName, scriptName);
    }
}
