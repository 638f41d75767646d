/*
 * Starts a single native ad load on the AdLoader with a default Ad Manager request.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest

private suspend fun adManagerLoadCoroutine2(nativeAd: AdLoader) {
    nativeAd.loadAd(AdManagerAdRequest.Builder().build())
}
