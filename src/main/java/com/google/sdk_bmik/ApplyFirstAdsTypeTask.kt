/*
 * Reads the first ads type from the JSON, or keeps the controller's current value when the JSON is
 * null, and stores any non-blank result in both controller and preferences.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsPrefs2 as AdsManager
import org.json.JSONObject

class ApplyFirstAdsTypeTask(
    private val json: JSONObject?,
    private val owner: AdsController
) {
    suspend fun run(): Result<Unit> {
        return runCatching {
            // A missing key makes getString throw, so run returns a failed Result and nothing is
            // stored.
            val type = json?.getString("first_ads_type")
                ?: owner.getFirstAdsType()
            if (!type.isBlank()) {
                owner.setFirstAdsType(type)
                AdsManager.setFirstAdsType(type)
            }
        }
    }
}
