/*
 * Reads banner floor data from the controller's repository on the IO dispatcher and passes it to
 * cache, which receives null when getRepository returns null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BannerFloorAdsCoroutine(cache: (BannerFloorAdsDto?) -> Unit, repository: AdsController) {
    val data = repository.getRepository()?.run {
        withContext(Dispatchers.IO) { BannerFloorLoadCoroutine(this@run)() }
    }
    cache(data)
}
