package com.google.sdk_bmik

import kotlinx.coroutines.CoroutineScope

/**
 * Remote config job: stores the "enable_auto_check_update" flag; a null config stores false.
 */
class CheckCvWidgetCoroutine(private val configManager: AdsController) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        AdsPrefs2.setBooleanPref(
            "enable_auto_check_update",
            configManager.mRemoteConfig?.getBoolean("enable_auto_check_update") == true
        )
    }
}
