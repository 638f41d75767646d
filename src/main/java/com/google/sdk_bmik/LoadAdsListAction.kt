/*
 * Asks the repository for all full ads and discards the result; nothing happens without a
 * repository.
 */
package com.google.sdk_bmik

class LoadAdsListAction(
    private val adsRepository: AdsManager
) {

    suspend operator fun invoke() {
        adsRepository.getRepository()?.getAllFullAds()
    }

}
