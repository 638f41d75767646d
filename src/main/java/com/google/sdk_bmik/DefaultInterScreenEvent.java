/*
 * Sets the tracker's screen name to "default_inter_screen" and passes the other three arguments to
 * AdsTracker.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class DefaultInterScreenEvent extends AdsTracker {
    public DefaultInterScreenEvent(ActionAdsName actionAdsName, String eventName, String scriptName) {
        super("default_inter_screen", actionAdsName, eventName, scriptName);
    }
}
