/*
 * Starts a load on the given AdLoader with a default, empty AdRequest.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

internal fun startAdLoad(loader: AdLoader) {
    loader.loadAd(AdRequest.Builder().build())
}
