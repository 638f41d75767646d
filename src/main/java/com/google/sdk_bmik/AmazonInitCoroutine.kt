/*
 * Registers the Amazon ad SDK once for each app code, using the list that CollectToArrayList's
 * block returns on Dispatchers.Default.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import android.content.Context
import com.amazon.device.ads.AdRegistration
import kotlinx.coroutines.withContext

suspend fun AmazonInitCoroutine(
    appCodes: List<String>,
    context: Context
) {
    // forEach runs after withContext returns, back on the caller's dispatcher.
    withContext(Dispatchers.Default, CollectToArrayList(appCodes)).forEach { appCode ->
        AdRegistration.getInstance(appCode, context)
    }
}
