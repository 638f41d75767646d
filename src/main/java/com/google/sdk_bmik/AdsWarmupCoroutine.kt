/*
 * Runs NewVersionCheck, built from the controller, on Dispatchers.Default and suspends until it
 * finishes.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsWarmupCoroutine(
    private val repository: AdsController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default, NewVersionCheck(repository))
    }
}
