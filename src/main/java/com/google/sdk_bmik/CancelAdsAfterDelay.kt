/*
 * Cancels the shared OtherAdsConfig job, ignoring any error, then clears isCanceling after thirty
 * seconds.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.delay

private suspend fun cancelAdsAfterDelay() {
    try {
        OtherAdsConfig.job?.cancel()
    } catch (_: Throwable) {
    }
    delay(30000L)
    OtherAdsConfig.isCanceling = false
}
