/*
 * Starts a load on the given AdLoader with a fresh default Ad Manager request each time it is
 * invoked.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class AdManagerLoadCoroutine(
    private val loader: AdLoader,
) {
    operator fun invoke() {
        loader.loadAd(AdManagerAdRequest.Builder().build())
    }
}
