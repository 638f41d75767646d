/*
 * Starts a Fyber interstitial request for the adapter after parsing the ad unit id on
 * Dispatchers.IO. It reports failure to the mediation listener for a blank id (8900) or for a load
 * already in progress (8901).
 */
package com.google.sdk_bmik

import com.fyber.fairbid.ads.Interstitial
import com.google.android.gms.ads.AdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun fyberInterstitialLoader(fyberAdapter: FyberAdapter) {
    FyberAdapter.log("Begin loading interstitial ad.")
    val serverParameters = fyberAdapter.mediationConfig.serverParameters
    val idAds = withContext(Dispatchers.IO) {
        ParameterUnitIdParser.parse(serverParameters)
    }
    // A null parse result becomes empty, which the blank check below rejects.
    fyberAdapter.adUnitId = idAds ?: ""

    if (fyberAdapter.adUnitId.isBlank()) {
        fyberAdapter.listener.onFailure(
            AdError(
                8900,
                "ad unit empty",
                "com.google.ads.mediation.ikm_sdk"
            )
        )
        return
    }
    if (fyberAdapter.loading) {
        fyberAdapter.listener.onFailure(
            AdError(
                8901,
                "Other Ad Loading",
                "com.google.ads.mediation.ikm_sdk"
            )
        )
        return
    }
    // Returns with no listener callback when Fyber already has an ad for this unit and the adapter
    // holds one.
    if (Interstitial.isAvailable(fyberAdapter.adUnitId) && fyberAdapter.ad != null) return
    // Set before the request, so an overlapping call hits the 8901 check.
    fyberAdapter.loading = true
    FyberAdapter.log("start fetching interstitial ad.")
    Interstitial.setInterstitialListener(FyberInterstitialListener(fyberAdapter))
    Interstitial.request(fyberAdapter.adUnitId)
}
