/*
 * Looks up the banner ad config for one placement and passes it to onResult. It passes null when
 * the controller has no repository.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerAdsDto

internal class BannerAdsFetcher(
    private val repository: AdsController,
    private val placement: String,
    private val onResult: (BannerAdsDto?) -> Unit
) {
    suspend fun run() {
        val adsRepository = repository.getRepository()
        val dto: BannerAdsDto? = adsRepository?.loadFullAdsByName(placement)
        onResult.invoke(dto)
    }
}
