/*
 * Reads the widget_floor_config string from a JSON config, parses it into a BannerFloorAdsDto and
 * stores it through the CoreController's repository.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import org.json.JSONObject

class WidgetFloorConfigLoader(
    private val adsManager: CoreController,
    private val config: JSONObject?
) {
    suspend fun load(): Result<Unit?> {
        // A null config, a missing key, a parse error or a null parse result all end as
        // success(null) without touching the repository.
        val dto = try {
            val raw = config?.getString("widget_floor_config")
            val cleaned = raw?.trim()
            SDKDataHolder.getObject(cleaned, BannerFloorAdsDto::class.java)
        } catch (e: Throwable) {
            null
        } ?: return Result.success(null)
        return runCatching {
            // Without a repository the result is success(null) and nothing is inserted. Errors
            // from the insert come back as a failed Result.
            val repository = adsManager.getRepository() ?: return@runCatching null
            repository.insertBannerFloorAds(dto)
            Unit
        }
    }
}
