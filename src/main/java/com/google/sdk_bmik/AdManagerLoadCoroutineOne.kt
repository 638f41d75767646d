/*
 * Sends one ad request through the injected loader, using a default Ad Manager request built with
 * no options.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class AdManagerLoadCoroutineOne(
    private val loader: AdLoader,
) {
    suspend fun run() {
        loader.loadAd(AdManagerAdRequest.Builder().build())
    }
}
