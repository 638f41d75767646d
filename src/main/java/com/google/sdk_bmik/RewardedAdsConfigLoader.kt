/*
 * Parses the rewarded_ads_config entry of the given JSON into a list and inserts it through
 * insertInterFloorAdsList. A null config, a missing key, a parse error or an empty list skips the
 * insert. Repository errors become a failed Result.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import com.meltato.android.sdk.core.`CoreController$getDefaultXml$2$getRewarded$1$1$listAdsRewarded$1`
import com.meltato.android.sdk.core.SDKDataHolder
import org.json.JSONObject

internal suspend fun rewardedAdsConfigLoader(rewardedConfig: JSONObject?, controller: AdsController): Result<Unit> {
    return runCatching {
        val list = try {
            (SDKDataHolder.getObject(
                rewardedConfig?.getString("rewarded_ads_config"),
                `CoreController$getDefaultXml$2$getRewarded$1$1$listAdsRewarded$1`().type
            ) as ArrayList<*>?) ?: ArrayList<Any>()
        } catch (e: Exception) {
            ArrayList<Any>()
        }
        if (list.isEmpty()) return@runCatching
        controller.repository?.insertInterFloorAdsList(list)
    }
}
