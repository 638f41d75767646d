/*
 * Loads the other-ads config from remote config. When it parses, the config is stored on the
 * controller, its otherAd and otherDfAd are pushed into OtherAdsConfig, and it is then inserted
 * into the repository.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger2
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OtherAdsDto

// Parses "other_ads_config" from remote config, applies it and stores it in the repository.
internal suspend fun loadOtherAdsConfig(controller: AdsController): Result<Unit> = runCatching {
    val jsonConfig = controller.mRemoteConfig?.getString("other_ads_config") ?: ""
    val dto = try {
        SDKDataHolder.getObject(jsonConfig, OtherAdsDto::class.java)
    } catch (e1: Exception) {
        try {
            Logger2.logError("rmcf othc 824 error:" + e1.stackTraceToString())
        } catch (ignored: Throwable) {
        }
        null
    }
    // A parse failure leaves the existing controller and OtherAdsConfig state untouched, and
    // exceptions after parsing surface as a failed Result.
    Logger2.logError("rmcf othc 824=" + (dto != null))
    if (dto != null) {
        controller.mOtherAdsDto = dto
        OtherAdsConfig.setOtherAd((controller.mOtherAdsDto ?: dto).otherAd)
        OtherAdsConfig.setOtherDfAd((controller.mOtherAdsDto ?: dto).otherDfAd)
        controller.repository?.insertOtherAds(controller.mOtherAdsDto ?: dto)
    }
}
