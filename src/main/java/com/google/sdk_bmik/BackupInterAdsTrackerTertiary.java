/*
 * Ad tracker whose screen always starts as "backup_inter_screen"; the other arguments pass through
 * unchanged.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class BackupInterAdsTrackerTertiary extends AdsTracker {

    public BackupInterAdsTrackerTertiary(ActionAdsName actionAdsName, String adsName, String extraValue) {
        super("backup_inter_screen", actionAdsName, adsName, extraValue);
    }
}
