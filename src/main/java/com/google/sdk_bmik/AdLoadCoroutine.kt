/*
 * Extension that starts a load on any AdLoader with a fresh default AdRequest.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

fun AdLoader.loadAdCoroutine() {
    val adRequest = AdRequest.Builder()
        .build()
    loadAd(adRequest)
}
