/*
 * Requests numberAds native ads in one AdLoader call, using a default AdMob request.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

internal suspend fun adMobLoadCoroutine(nativeAds: AdLoader, numberAds: Int) {
    nativeAds.loadAds(AdRequest.Builder().build(), numberAds)
}
