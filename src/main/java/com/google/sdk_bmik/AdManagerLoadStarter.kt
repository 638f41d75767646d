/*
 * Starts an Ad Manager load on the given AdLoader, requesting up to maxAds ads with a default
 * request.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest

internal fun startAdManagerLoad(loader: AdLoader, maxAds: Int) {
    loader.loadAds(AdManagerAdRequest.Builder().build(), maxAds)
}
