/*
 * Decides whether the app must update. It takes the update JSON from the controller's stored
 * config, or from the remote config data when that is blank. It parses the JSON with Gson and
 * writes directLink and forceUpdateApp into the caller's Ref holders. It returns true only when
 * minVersionCode exceeds the installed version code.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger2
import android.content.pm.PackageManager
import com.meltato.android.sdk.model.dto.UpdateAppDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref

fun remoteConfigUpdateCheck(
    adsController: AdsController,
    directLink: Ref.ObjectRef<String?>,
    forceUpdateApp: Ref.BooleanRef,
): Boolean {
    try {
        var updateAppConfig = adsController.mUpdateAppConfig
        try {
            // Without a stored update config, fall back to the remote config data.
            if (adsController.mUpdateAppConfig.isBlank()) {
                updateAppConfig =
                    adsController
                        .mRemoteConfigData["update_app_config"]?.string
                        ?: ""
            }
        } catch (_: Throwable) {
        }
        // A blank config skips parsing entirely, so the Ref holders keep their prior values and
        // the function returns false.
        if (!updateAppConfig.isBlank()) {
            val parsedConfig =
                Gson().fromJson(updateAppConfig, UpdateAppDto::class.java)
            directLink.element = parsedConfig.directLink
            try {
                forceUpdateApp.element = parsedConfig.forceUpdateApp
                val versionCode =
                    IkmSdkUtils.g(MyApp.getAppContext())
                // Example: with minVersionCode 12 and an installed version of 10, the function
                // returns true; with 10 against 10, it returns false.
                if (parsedConfig.minVersionCode > versionCode) {
                    return true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A NameNotFoundException from the version lookup is caught here, so execution
                // falls through to the debug log and the function returns false.
                e.printStackTrace()
            }
        }
        Logger2.logDebug("CoreController_ RemoteConfig checkUpdateApp")
    } catch (e: Exception) {
        Logger2.logDebug("CoreController_ RemoteConfig checkUpdateApp, error:" + e.message)
    }
    return false
}
