package com.google.sdk_bmik

import android.content.Context
import com.amazon.device.ads.AdRegistration
import kotlinx.coroutines.withContext

suspend fun AmazonInitCoroutine(
    appCodes: List<String>,
    context: Context
) {
    // The list is built on the given dispatcher. Each code is then registered in order on the
    // caller's context.
    withContext(ne.k0_2.a, CollectToArrayList(appCodes)).forEach { appCode ->
        AdRegistration.getInstance(appCode, context)
    }
}
