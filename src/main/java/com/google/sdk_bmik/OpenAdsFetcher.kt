/*
 * Reads the SDK mediation details from the controller's repository and passes them to onResult, or
 * null when there is no repository.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails

internal class OpenAdsFetcher(
    private val repository: AdsController,
    private val onResult: (OpenAdsDetails?) -> Unit
) {
    suspend fun run() {
        val adsRepository = repository.getRepository()
        val details: OpenAdsDetails? = adsRepository?.getAllSdkMediation()
        onResult.invoke(details)
    }
}
