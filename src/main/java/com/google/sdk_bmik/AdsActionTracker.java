/*
 * A final BaseAdsTracker that adds nothing of its own; its constructor passes screen, action,
 * placement and script tag straight to the base class.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class AdsActionTracker extends BaseAdsTracker {

    public AdsActionTracker(String actionScreen, ActionAdsName actionName, String placementName, AdsScriptName scriptTag) {
        super(actionScreen, actionName, placementName, scriptTag);
    }
}
