/*
 * Wraps an AdLoader so that one suspend call starts a single load with a default AdRequest.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

class AdLoadRequest(private val adLoader: AdLoader) {
    suspend fun run() {
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
