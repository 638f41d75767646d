package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import kotlin.coroutines.cancellation.CancellationException

suspend fun fetchOpenAdsItem(
    controller: OpenAdsController,
    placementName: String,
): OpenAdsItemDetails? {
    // Any exception other than cancellation, or no matching screen name, yields null. The first match wins.
    return try {
        val itemDetails = controller.repository.getAdsDetails()?.itemAds
        itemDetails?.firstOrNull { it.screenName == placementName }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
