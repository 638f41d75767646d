/*
 * Describes an ad action request for a screen, action name, ad unit and script name, and passes
 * all four unchanged to the tracker base.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class ActionAdsRequest extends ScriptAdsTrackerBase {

    public ActionAdsRequest(
            String screenName,
            ActionAdsName actionName,
            String adUnitId,
            AdsScriptName scriptName
    ) {
        super(screenName, actionName, adUnitId, scriptName);
    }
}
