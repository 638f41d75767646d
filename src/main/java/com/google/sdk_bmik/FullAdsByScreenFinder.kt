/*
 * Returns the first full-ads detail whose screenName matches. It yields null when the repository,
 * DTO or list is missing, or when anything throws.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.FullAdsDetails

internal suspend fun fullAdsByScreenFinder(controller: AdsController, screenName: String): FullAdsDetails? {
    return try {
        val fullAds = controller.repository?.getFullAdsDto() ?: return null
        fullAds.fullAdsDetails?.firstOrNull { it.screenName == screenName }
    } catch (e: Exception) {
        null
    }
}
