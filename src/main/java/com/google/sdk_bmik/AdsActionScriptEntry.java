/*
 * Subclass of BaseAdsTracker with no behavior of its own; the constructor passes both strings, the
 * action name and the script name to the parent.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class AdsActionScriptEntry extends BaseAdsTracker {
    public AdsActionScriptEntry(String str, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
    }
}
