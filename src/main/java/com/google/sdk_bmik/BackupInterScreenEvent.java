/*
 * AdsTracker fixed to the screen name "backup_inter_screen"; the other three values pass through
 * unchanged.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class BackupInterScreenEvent extends AdsTracker {
    public BackupInterScreenEvent(ActionAdsName actionAdsName, String eventName, String scriptName) {
        super("backup_inter_screen", actionAdsName, eventName, scriptName);
    }
}
