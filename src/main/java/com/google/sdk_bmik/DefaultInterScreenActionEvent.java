/*
 * AdsTracker fixed to the screen name "default_inter_screen"; action, event and script names pass
 * through.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class DefaultInterScreenActionEvent extends AdsTracker {
    public DefaultInterScreenActionEvent(ActionAdsName actionAdsName, String eventName, String scriptName) {
        super("default_inter_screen", actionAdsName, eventName, scriptName);
    }
}
