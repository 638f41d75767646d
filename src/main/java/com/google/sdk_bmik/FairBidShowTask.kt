/*
 * Replaces the adapter's ad list with a copy sorted by IkmApplovinPComparator.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.mediation.applovin.custom.FairBidMediationAdapter

class FairBidShowTask(
    private val adapter: FairBidMediationAdapter
) {

    fun run() {
        adapter.adsList = adapter.adsList.sortedWith(IkmApplovinPComparator()).toMutableList()
    }

}
