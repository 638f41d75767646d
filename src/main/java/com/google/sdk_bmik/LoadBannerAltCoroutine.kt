/*
 * Runs FirstNativeAdFinder on Dispatchers.Default over the ads stored for a placement, then passes
 * the result, possibly null, to callback.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlinx.coroutines.withContext

suspend fun LoadBannerAltCoroutine(
    repository: AdsController,
    placementId: String,
    callback: (AdsDetail?) -> Unit
) {
    val detail = withContext(
        Dispatchers.Default,
        FirstNativeAdFinder(repository.repository?.loadFullAdsByName(placementId))
    )
    callback.invoke(detail)
}
