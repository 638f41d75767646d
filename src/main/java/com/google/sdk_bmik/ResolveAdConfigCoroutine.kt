package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Remote config job: reads "banner_ads_config", hands the raw string to the cache step
 * (configString) and the caller (result), and stores the parsed list.
 */
class ResolveAdConfigCoroutine(
    private val configManager: AdsController,
    private val configString: Ref.ObjectRef<String>,
    private val result: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        val raw = configManager.mRemoteConfig?.getString("banner_ads_config").orEmpty()
        configString.element = raw
        result.element = raw
        BannerConfigLoader(configManager as app.controller.CoreController, JSONObject().put("banner_ads_config", raw)).load()
    }
}
