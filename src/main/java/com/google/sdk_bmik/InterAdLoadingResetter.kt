/*
 * Waits 15 seconds, then clears the adapter's interstitial-loading flag. Cancelling the coroutine
 * during the wait leaves the flag set.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.mediation.applovin.custom.FairBidMediationAdapter
import kotlinx.coroutines.delay

class InterAdLoadingResetter(private val adapter: FairBidMediationAdapter) {
    suspend fun reset() {
        delay(15000)
        adapter.isInterAdLoading = false
    }
}
