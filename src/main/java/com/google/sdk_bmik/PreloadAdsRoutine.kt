/*
 * Runs loadFullAdsCoroutine on the IO dispatcher when a repository exists. Any throwable it raises
 * is ignored.
 */
package com.google.sdk_bmik

import app.controller.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun preloadAdsRoutine(adsLoader: AdsController) {
    try {
        val repo = adsLoader.repository ?: return
        withContext(Dispatchers.IO) { loadFullAdsCoroutine(repo) }
    } catch (ignored: Throwable) {
    }
}
