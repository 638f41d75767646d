/*
 * Decides whether an app update is required. The stored update config is used, or the remote
 * "update_app_config" value when the stored one is blank. The config is parsed as JSON into
 * UpdateAppDto, and its minVersionCode is compared with the value from IkmSdkUtils.g. Only a
 * larger minVersionCode returns true. A blank config, a parse error or a NameNotFoundException
 * ends in false.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import android.content.pm.PackageManager
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.meltato.android.sdk.model.dto.UpdateAppDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp

class NewVersionCheck(private val controller: CoreController) {
    suspend fun check(): Boolean {
        try {
            var config: String = controller.mUpdateAppConfig
            try {
                if (controller.mUpdateAppConfig.isBlank()) {
                    val remoteConfig = controller.mRemoteConfigData["update_app_config"] as SdkRemoteConfigDto?
                    config = remoteConfig?.getString() ?: ""
                }
            } catch (e: Throwable) {
                // Keep the stored config when the remote one can't be read
            }
            if (!config.isBlank()) {
                val decodeConfig = Gson().fromJson(
                    config,
                    UpdateAppDto::class.java
                )
                try {
                    val versionCode: Long = IkmSdkUtils.g(MyApp.getAppContext())
                    val minVersionCode = decodeConfig.minVersionCode
                    // For example, minVersionCode 42 against 40 returns true, while 40 against 40
                    // falls through to false.
                    if (minVersionCode > versionCode) {
                        return true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            AdLog.logDebug("CoreController_ RemoteConfig checkNewVersionUpdate")
        } catch (e: Exception) {
            AdLog.logDebug("CoreController_ RemoteConfig checkNewVersionUpdate, error:" + e.message)
        }
        return false
    }
}
