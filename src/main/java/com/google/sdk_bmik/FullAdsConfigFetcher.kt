/*
 * Pulls the full-ads JSON from remote config, keeps the raw text in the caller's holder, parses
 * and persists it, then hands a config to the inter ads controller; any exception escaping the
 * body is returned as a failed Result.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.FullAdsDto
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Fetches [FullAdsDto] from Remote Config, inserts into DB, and sets it on the inter ads controller.
 */
class FullAdsConfigFetcher(
    private val fullAdsJsonHolder: ObjectRef<String>,
    private val sdkManager: CoreController
) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val fullAdsJson = sdkManager.mRemoteConfig?.getString("full_ads_config") ?: ""
        fullAdsJsonHolder.element = fullAdsJson
        var fullAdsDto: FullAdsDto? = null
        try {
            fullAdsDto = SDKDataHolder.getObject(fullAdsJson, FullAdsDto::class.java)
        } catch (e: Exception) {
        }
        if (fullAdsDto != null) {
            sdkManager.repository?.insertFullAds(fullAdsDto)
        }
        // If parsing failed, the repository's previously stored copy is passed on instead.
        sdkManager.getInterAdsController()?.setFullAdsDto(fullAdsDto ?: sdkManager.repository?.getFullAdsDto())
    }
}
