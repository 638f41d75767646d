/*
 * Starts a load on the given AdLoader using a default Ad Manager request built with no options.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class AdManagerLoadRequest(private val loader: AdLoader) {
    fun run() { loader.loadAd(AdManagerAdRequest.Builder().build()) }
}
