package com.google.sdk_bmik

import com.google.sdk_bmik.AdsPrefs2 as AdsManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

import java.lang.reflect.Type
import java.util.HashMap

class OtherConfigLoader(
    private val controller: AdsController,
) : suspend (CoroutineScope) -> Result<Unit> {

    /**
     * Loads "other_config_data" from Remote Config, parses it as a JSON map and stores both the
     * map and the raw string. Without a Remote Config instance the string is empty.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        val remoteConfig: FirebaseRemoteConfig? = controller.mRemoteConfig
        val otherConfigData =
            remoteConfig?.getString("other_config_data") ?: ""
        // A parse failure ends the run here, so neither the map nor the raw string is stored.
        val config: HashMap<*, *> = Gson().fromJson(otherConfigData, HashMap::class.java as Type)
        controller.setMOtherConfig(config)
        AdsManager.setOtherConfigData(otherConfigData)
    }
}
