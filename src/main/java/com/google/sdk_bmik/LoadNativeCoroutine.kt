package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.SdkMediationDto
import kotlinx.coroutines.CoroutineScope

/**
 * Remote config job: reads "mediation_config". The literal "empty" clears expired ads; a config
 * that parses is stored; anything else leaves the repository untouched.
 */
class LoadNativeCoroutine(private val configManager: AdsController) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        val mediationConfig = configManager.mRemoteConfig?.getString("mediation_config").orEmpty()
        if (mediationConfig.trim() == "empty") {
            configManager.getRepository()?.clearExpiredAds()
        } else {
            val parsed = runCatching {
                SDKDataHolder.getObject(mediationConfig, SdkMediationDto::class.java)
            }.getOrNull() ?: return@runCatching
            configManager.getRepository()?.insertSdkMediation(parsed)
        }
    }
}
