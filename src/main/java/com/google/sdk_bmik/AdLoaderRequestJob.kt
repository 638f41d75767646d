/*
 * Wraps an AdLoader so that each call starts one load with a default AdRequest.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

class AdLoaderRequestJob(private val adLoader: AdLoader) {
    suspend operator fun invoke() {
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
