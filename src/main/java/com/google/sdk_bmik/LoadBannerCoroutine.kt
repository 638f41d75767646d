/*
 * Runs BannerDetailLoader on Dispatchers.Default over a placement's stored ads and adName, then
 * passes the possibly null detail to callback after withContext returns.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlinx.coroutines.withContext

suspend fun LoadBannerCoroutine(
    repository: AdsController,
    placementId: String,
    callback: (AdsDetail?) -> Unit,
    adName: AdsName
) {
    val detail = withContext(
        Dispatchers.Default, BannerDetailLoader(
            repository.repository?.loadFullAdsByName(placementId), adName
        )
    )
    callback.invoke(detail)
}
