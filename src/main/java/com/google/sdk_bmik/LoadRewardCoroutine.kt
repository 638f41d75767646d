package com.google.sdk_bmik

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Remote config job: reads "rewarded_ads_config" and stores it through the same loader as the
 * default config. A failure is returned in the Result.
 */
class LoadRewardCoroutine(private val configManager: AdsController) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        val raw = configManager.mRemoteConfig?.getString("rewarded_ads_config").orEmpty()
        rewardedAdsConfigLoader(JSONObject().put("rewarded_ads_config", raw), configManager)
    }
}
