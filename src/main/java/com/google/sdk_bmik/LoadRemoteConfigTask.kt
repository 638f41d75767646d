/*
 * Copies remote config values into the controller's map, starts controller work on the main
 * thread, then saves the map to preferences as JSON.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsPrefs2 as AdsManager
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadRemoteConfigTask(private val owner: AdsController) {
    suspend fun run(): Result<Unit> {
        // The Result of this copy is dropped, so a failure here does not stop the launch or the
        // save below.
        runCatching {
            this.owner.mRemoteConfig?.all?.forEach { (key, value) ->
                if (!RemoteConfigKeys.CONFIG_KEYS.contains(key)) {
                    this.owner.mRemoteConfigData[key] =
                        SdkRemoteConfigDto(
                            value
                        )
                }
            }
        }
        // Launched, not awaited, so this work may still be running after run returns.
        this.owner.mScope.launch(Dispatchers.Main, block = { launchOwnerCoroutine(owner) })
        // The returned Result covers only the save step.
        return runCatching {
            AdsManager.setStringPref(
                "RemoteConfigData",
                Gson().toJson(this.owner.mRemoteConfigData)
            )
        }
    }
}
