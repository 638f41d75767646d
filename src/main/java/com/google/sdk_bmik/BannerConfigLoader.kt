/*
 * Parses the banner ads list from the supplied config JSON and inserts it into the controller's
 * repository when the list is non-empty.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import com.meltato.android.sdk.core.BannerTypeToken
import com.meltato.android.sdk.core.SDKDataHolder
import org.json.JSONObject

class BannerConfigLoader(
    private val controller: CoreController,
    private val configJson: JSONObject?
) {

    suspend fun load() {
        // A missing key, a parse failure or a non-list result falls back to an empty list, which
        // skips the insertion.
        val bannerDtoList = try {
            val raw = configJson?.getString("banner_ads_config")
                ?.trim()
            SDKDataHolder
                .getObject(raw, BannerTypeToken().type) as? ArrayList<Any>
        } catch (e: Throwable) {
            null
        } ?: arrayListOf()

        if (bannerDtoList.isNotEmpty()) {
            controller.repository
                ?.insertBannerAdsList(bannerDtoList)
        }
    }
}
