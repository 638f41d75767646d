/*
 * Reports whether any adapter entry at or above minPriority has an interstitial ready for its
 * unit; an empty list gives false.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.mediation.applovin.custom.FairBidMediationAdapter
import com.fyber.fairbid.ads.Interstitial

class InterstitialAvailabilityCheck(
    private val adapter: FairBidMediationAdapter,
    private val minPriority: Int,
) {
    fun run(): Boolean {
        return adapter.applovinDataList.any { it.p >= minPriority && Interstitial.isAvailable(it.unit) }
    }
}
