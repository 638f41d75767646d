/*
 * Shows a FairBid interstitial for a MAX adapter. It first runs FairBidShowTask on the Default
 * dispatcher, then scans the adapter's placements in list order and shows the first available one
 * in the given activity. If none is available, it logs the miss and reports a display failure to
 * the MAX listener.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.meltato.android.sdk.mediation.applovin.custom.FairBidMediationAdapter
import com.fyber.fairbid.ads.Interstitial
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterstitialShowTask(
    private val adapter: FairBidMediationAdapter,
    private val activity: Activity,
    private val listener: MaxInterstitialAdapterListener
) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            FairBidShowTask(adapter).invoke()
        }
        var shown = false
        for (placement in adapter.adDataList) {
            if (Interstitial.isAvailable(placement.unit)) {
                Interstitial.show(placement.unit, activity)
                shown = true
                break
            }
        }
        // This branch is also reached when adDataList is empty.
        if (!shown) {
            adapter.logAd("Interstitial ad not ready")
            listener.onInterstitialAdDisplayFailed(
                MaxAdapterError(-4205, "Ad Display Failed", 0, "Interstitial ad not ready")
            )
        }
    }
}
