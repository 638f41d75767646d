package com.google.sdk_bmik

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Loads an ad through the given [AdLoader] with a default AdManagerAdRequest.
 */
class AdManagerLoadTask(private val loader: AdLoader) {

    /**
     * Each call sends a fresh request with no extra targeting through the same loader.
     */
    fun run() {
        // Create the AdManagerAdRequest.
        val adManagerRequest = AdManagerAdRequest.Builder().build()

        // Load the ad.
        loader.loadAd(adManagerRequest)
    }
}
