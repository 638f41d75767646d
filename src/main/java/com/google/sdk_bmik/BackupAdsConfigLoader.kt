/*
 * Parses the backup full-ads JSON from remote config and, only when it is valid, stores it on the
 * controller and in preferences. Exceptions thrown while loading surface in the returned Result.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BackUpAdsDto

class BackupAdsConfigLoader(
    private val controller: CoreController
) {

    fun load(): Result<Unit> = runCatching {
        val config = controller.mRemoteConfig?.getString(
            "backup_full_ads_config"
        ).orEmpty()

        val obj = try {
            SDKDataHolder.getObject(
                config,
                BackUpAdsDto::class.java
            )
        } catch (e: Exception) {
            null
        }

        // A null parse result, a blank ad unit id or a blank network name leaves both stores
        // untouched.
        val valid = obj != null &&
                !obj.adUnitId("").isBlank() &&
                !obj.adsNetwork.isBlank()

        if (valid) {
            controller.backUpFullAds = obj
            AdsPrefs2.setBackupFullAdsDto(config)
        }
    }
}
