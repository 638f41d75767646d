/*
 * Answers, as a suspend call, whether the ads configuration held by the controller's repository
 * has an entry of one ad type for one screen. Full-screen and rewarded types search their own
 * lists. The three banner-style types share one loaded list and also match on the entry's
 * bannerAdsType value.
 */
package com.google.sdk_bmik

import app.controller.CoreController
import com.meltato.android.sdk.model.dto.AdsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks whether an ad of the given type is configured for the given screen.
 */
class AdsScreenFinder(
    private val adsType: AdsType,
    private val adsManager: CoreController,
    private val screenName: String,
) {

    /**
     * Returns false when the controller has no repository or the type is not one of the five
     * handled. Otherwise it is true only if some entry's screenName equals screenName exactly.
     */
    suspend fun hasScreenAds(): Boolean {
        val repository = adsManager.repository ?: return false
        return when (adsType) {
            AdsType.FULL_AD -> {
                val fullAds = repository.getFullAdsDto()
                fullAds?.fullAdsDetails?.firstOrNull { it.screenName == screenName } != null
            }

            AdsType.NATIVE_AD -> {
                loadBannerAdsCoroutine(repository).firstOrNull { details ->
                    details.bannerAdsType == AdsType.NATIVE_AD.value &&
                            details.screenName == screenName
                } != null
            }

            AdsType.NATIVE_BANNER_AD -> {
                loadBannerAdsCoroutine(repository).firstOrNull { details ->
                    details.bannerAdsType == AdsType.NATIVE_BANNER_AD.value &&
                            details.screenName == screenName
                } != null
            }

            AdsType.BANNER_AD -> {
                loadBannerAdsCoroutine(repository).firstOrNull { details ->
                    details.bannerAdsType == AdsType.BANNER_AD.value &&
                            details.screenName == screenName
                } != null
            }

            AdsType.REWARD_AD -> {
                // Reads the rewarded list on the IO dispatcher, and execution then resumes on the
                // caller's context.
                val rewards = withContext(Dispatchers.IO) {
                    repository.getRewardedAds()
                }
                rewards?.firstOrNull { it.screenName == screenName } != null
            }

            else -> false
        }
    }
}
