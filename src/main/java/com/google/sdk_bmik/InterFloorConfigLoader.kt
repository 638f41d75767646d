/*
 * Parses the inter_floor_config string from a JSON config into an InterFloorAdsDto and stores it
 * through the controller's repository, treating missing data as success.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import org.json.JSONObject

class InterFloorConfigLoader(
    private val configJson: JSONObject?,
    private val configRepo: AdsController
) {
    suspend operator fun invoke(): Result<Unit?> {
        val dto = runCatching {
            // A missing key or a thrown parse error ends in success(null) rather than failure.
            configJson?.getString("inter_floor_config")?.trim().let { raw ->
                SDKDataHolder.getObject(raw, InterFloorAdsDto::class.java)
            }
        }.getOrNull() ?: return Result.success(null)

        return runCatching {
            val repository = configRepo.repository ?: return Result.success(null)
            repository.insertInterFloorAds(dto)
        }
    }
}
