/*
 * Applies the mediation_config remote value. The literal "empty" clears expired ads in the
 * repository; anything else is parsed into SdkMediationDto and stored.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.SdkMediationDto
import org.json.JSONObject

private suspend fun CoreController.parseMediationConfig(remoteConfigJson: JSONObject?): Result<Unit?> =
    runCatching {
        // getString throws when the key is missing, which the outer runCatching turns into a
        // failed Result. A null JSON object gives "" instead, which goes to parsing.
        val mediationConfig = remoteConfigJson?.getString("mediation_config").orEmpty()
        if (mediationConfig.trim() == "empty") {
            getRepository()?.clearExpiredAds()
        } else {
            val parsed = runCatching {
                SDKDataHolder.getObject(mediationConfig, SdkMediationDto::class.java)
            }.getOrNull() ?: return@runCatching Unit
            getRepository()?.insertSdkMediation(parsed)
        }
    }
