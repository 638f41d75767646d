/*
 * Reads the widget_floor_config remote-config string. If it is the literal "empty", all stored ads
 * are cleared. Otherwise the string is parsed into a BannerFloorAdsDto and inserted into the
 * repository.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto

class BannerFloorConfigLoader(private val owner: CoreController) {
    /**
     * The outer runCatching turns any thrown error into a failed Result. A missing remote config
     * becomes an empty string, and a missing repository skips the call.
     */
    suspend fun load() = runCatching {
        val widgetFloorConfig = owner.mRemoteConfig?.getString("widget_floor_config").orEmpty()
        when {
            widgetFloorConfig.trim() == "empty" -> {
                owner.getRepository()?.clearAllAds()
            }
            else -> {
                // Unparseable JSON gives null here, so nothing is inserted and the result holds
                // null.
                val bannerFloorAdsDto = runCatching {
                    SDKDataHolder.getObject(
                        widgetFloorConfig,
                        BannerFloorAdsDto::class.java
                    )
                }.getOrNull()
                if (bannerFloorAdsDto != null) {
                    owner.getRepository()?.insertBannerFloorAds(bannerFloorAdsDto)
                } else {
                    null
                }
            }
        }
    }
}
