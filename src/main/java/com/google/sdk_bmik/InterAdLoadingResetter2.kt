package com.google.sdk_bmik

import com.meltato.android.sdk.mediation.applovin.custom.FairBidMediationAdapter
import kotlinx.coroutines.delay

/** After 40s, flags the FairBid interstitial slot as idle again. */
internal suspend fun resetInterAdLoading(adapter: FairBidMediationAdapter) {
    // If the coroutine is cancelled during the delay, the flag stays set.
    delay(40000L)
    adapter.interAdLoading = false
}
