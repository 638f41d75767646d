/*
 * Decides whether the app must be updated by comparing the installed version code with a minimum
 * taken from JSON update config. The link and force flag go back to the caller through the Ref
 * out-parameters.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.google.sdk_bmik.AdLog as Logger2
import android.app.Activity
import android.content.pm.PackageManager
import com.meltato.android.sdk.model.dto.UpdateAppDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref

// Returns true when the installed version code is below the configured minimum version code.
internal fun checkUpdateApp(controller: AdsController, directLink: Ref.ObjectRef<String?>, forceUpdate: Ref.BooleanRef,
                         activity: Activity?): Boolean {
    try {
        var updateAppConfig = controller.mUpdateAppConfig
        try {
            // Remote config entry "update_app_config" is consulted only when the controller's own
            // string is blank.
            if (controller.mUpdateAppConfig.isBlank()) {
                val sdkRemoteConfigDto = controller.mRemoteConfigData["update_app_config"]
                updateAppConfig = (sdkRemoteConfigDto as? SdkRemoteConfigDto)?.value ?: ""
            }
        } catch (ignored: Throwable) {
        }
        if (!updateAppConfig.isBlank()) {
            val updateAppDto = Gson().fromJson(updateAppConfig, UpdateAppDto::class.java)
            // directLink and forceUpdate are written even when the method goes on to return false.
            directLink.element = updateAppDto.directLink
            try {
                forceUpdate.element = updateAppDto.forceUpdateApp
                val context = activity ?: MyApp.getAppContext()
                val versionApp: Long = IkmSdkUtils.g(context)
                Logger2.logDebugIfEnabled("CoreController_ minVersionCode:" + updateAppDto.minVersionCode + ",versionApp:" + versionApp)
                // A version of 0 or less counts as unknown and never asks for an update; a minimum
                // of 120 with 115 installed returns true.
                if (versionApp > 0 && updateAppDto.minVersionCode > versionApp) {
                    return true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        Logger2.logDebugIfEnabled("CoreController_ checkUpdateApp")
    } catch (e: Exception) {
        com.mbridge.msdk.dycreator.baseview.a_2.p("CoreController_ checkUpdateApp, error:", e.message)
    }
    return false
}
