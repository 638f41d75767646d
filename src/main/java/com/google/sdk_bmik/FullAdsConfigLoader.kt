/*
 * Parses the full_ads_config string from the given JSON config into a FullAdsDto and stores it in
 * fullAdsRef. It then hands the DTO to the owner's interAdsController and saves it in the
 * repository.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.FullAdsDto
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class FullAdsConfigLoader(
    private val fullAdsRef: Ref.ObjectRef<FullAdsDto?>,
    private val config: JSONObject?,
    private val owner: CoreController,
) {
    suspend operator fun invoke(): Unit? {
        // Errors are swallowed, including the one getString throws when the key is missing, so
        // fullAdsRef keeps whatever it held before.
        runCatching {
            val adsStr: String? = config?.getString("full_ads_config")
            val configStr = if (config == null || adsStr == null) {
                null
            } else {
                adsStr.trim()
            }
            fullAdsRef.element = SDKDataHolder.getObject(
                configStr,
                FullAdsDto::class.java
            )
        }
        // Returns null when no DTO is available or the repository is missing, and returns Unit
        // only after the insert.
        val fullAds = fullAdsRef.element ?: return null
        owner.interAdsController?.fullAdsDto = fullAds
        val repository = owner.getRepository() ?: return null
        repository.insertFullAds(fullAds)
        return Unit
    }
}
