/*
 * Tracks a backup interstitial action, always under the fixed screen name backup_inter_screen.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class BackupInterAdsAction extends AdsTracker {

    public BackupInterAdsAction(
            ActionAdsName actionName,
            String adUnitId,
            String placement
    ) {
        super("backup_inter_screen", actionName, adUnitId, placement);
    }
}
