/*
 * Runs the full-ad preload as a coroutine step. It takes the repository from the CoreController
 * and, if there is one, runs loadFullAdsCoroutine on the IO dispatcher.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.CoroutineScope
import app.controller.CoreController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdPreloadCoroutine(private val source: CoreController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Any throwable from the lookup or the preload is caught and dropped, so it never reaches
        // the calling scope.
        runCatching {
            source
                .getRepository()
                ?.let { repo ->
                    withContext(Dispatchers.IO) {
                        loadFullAdsCoroutine(repo)
                    }
                }
        }
    }
}
