/*
 * Queries the repository's open-ads default on the IO dispatcher and hands the result to cache, so
 * a null repository and an empty query both reach cache as null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OpenAdsDefaultCoroutine(
    cache: (OpenAdsDefaultDetails?) -> Unit,
    repository: AdsController
) {
    val rp = repository.getRepository()
    val default = rp?.run {
        withContext(Dispatchers.IO) { OpenAdsDefaultQuery(this@run).query() as OpenAdsDefaultDetails? }
    }
    cache(default)
}
