/*
 * Reads inter_floor_config from remote config. The trimmed value "empty" triggers a full ad sync
 * instead. Otherwise the value is parsed and inserted, and a parse failure yields success with
 * null. Repository exceptions become a failed Result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.InterFloorAdsDto

internal suspend fun interFloorConfigLoader2(controller: AdsController): Result<Unit?> {
    return runCatching {
        val json = controller.mRemoteConfig?.getString("inter_floor_config").orEmpty()
        if (json.trim().toString() == "empty") {
            return@runCatching controller.repository?.syncAllAds()
        }
        val parsed = runCatching {
            SDKDataHolder.getObject(json, InterFloorAdsDto::class.java)
        }.getOrNull()
        if (parsed == null) return@runCatching null
        controller.repository?.insertInterFloorAds(parsed)
    }
}
