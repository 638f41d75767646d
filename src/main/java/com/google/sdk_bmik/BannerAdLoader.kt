/*
 * Looks up the full ads data for unitId through the controller's repository, or gets null when
 * there is no repository. It then picks the banner detail for adsName on Dispatchers.Default and
 * hands the result, possibly null, to callback.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerAdLoader(
    private val repository: AdsController,
    private val unitId: String,
    private val callback: (AdsDetail?) -> Unit,
    private val adsName: AdsName
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dto = repository.getRepository()?.loadFullAdsByName(unitId)
        val detail = withContext(Dispatchers.Default) { BannerAdsDetailFinder(dto, adsName).find() }
        callback(detail)
    }
}
