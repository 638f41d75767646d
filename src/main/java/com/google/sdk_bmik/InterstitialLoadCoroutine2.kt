/*
 * Loads a FairBid interstitial for an AppLovin MAX adapter. It parses candidate units from the
 * response, merges the new ones into the adapter's shared unit list, and reports loaded at once if
 * a best unit is already available. Otherwise it requests each unit that is not yet available, one
 * at a time, and waits up to that unit's time for a result on a shared flow fed by the installed
 * listener. The finally block clears the loading flag, and one availability check there decides
 * which callback fires. A reset then runs on the main thread.
 */
package com.google.sdk_bmik

import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.meltato.android.sdk.mediation.applovin.custom.FairBidMediationAdapter
import com.meltato.android.sdk.model.dto.IKApplovinData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class InterstitialLoadCoroutine2(
    private val adapter: FairBidMediationAdapter,
    private val listener: MaxInterstitialAdapterListener,
    private val parameters: MaxAdapterResponseParameters,
) {

    suspend fun run() {
        val groupUnit: MutableList<IKApplovinData> =
            withContext(Dispatchers.Default, ParseCustomListCoroutine(parameters))

        // When parsing yields nothing, the third-party placement id becomes the only unit, with p
        // 0 and a 15000 ms timeout. Any exception in this block is swallowed and the list stays
        // empty.
        if (groupUnit.isEmpty()) {
            runCatching {
                val placementId = parameters.thirdPartyAdPlacementId
                if (placementId.isNullOrBlank().not()) {
                    groupUnit.add(
                        IKApplovinData(
                            0,
                            parameters.thirdPartyAdPlacementId,
                            15000L
                        )
                    )
                }
            }
        }

        val unitMax = groupUnit.maxByOrNull { it.p }
        val preUnitMax = adapter.interstitialUnits.maxByOrNull { it.p }
        val loadedItem = adapter.interstitialUnits.map { it.unit }.toSet()
        // Only units whose unit value is not already known are appended, so repeated runs do not
        // add duplicates.
        val listUnit = groupUnit.filter { !loadedItem.contains(it.unit) }
        adapter.interstitialUnits.addAll(listUnit)

        // This checks an earlier unit first. For example, if the known max p is 5 and that unit is
        // available while the new max is 3, loaded is reported without any request.
        if (preUnitMax != null && unitMax != null && preUnitMax.p >= unitMax.p &&
            Interstitial.isAvailable(preUnitMax.unit)
        ) {
            listener.onInterstitialAdLoaded()
            return
        }
        if (unitMax != null && Interstitial.isAvailable(unitMax.unit)) {
            listener.onInterstitialAdLoaded()
            return
        }

        // This fails only when neither this response nor any earlier run supplied a unit.
        if (adapter.interstitialUnits.isEmpty()) {
            listener.onInterstitialAdLoadFailed(
                AdapterErrorMapper.toMaxError(FairBidMediationAdapter.Companion, InneractiveErrorCode.INVALID_INPUT)
            )
            return
        }

        val groupUnitFresh = groupUnit.filter { !Interstitial.isAvailable(it.unit) }
        val pairList = groupUnitFresh.toMutableList()

        adapter.updateUserInfo(parameters)
        adapter.interAdLoading = true

        val channel = MutableSharedFlow<Boolean>()
        val interstitialListener = FairBidInterstitialListener(adapter, listener, channel)

        Interstitial.setInterstitialListener(interstitialListener)

        try {
            // Request each unit in turn until one reports a result before its timeout
            for (item in pairList) {
                Interstitial.request(item.unit)
                // A non-null result ends the loop, while null means the unit's time ran out and
                // the next unit is requested. An empty list goes straight to finally.
                if (withTimeoutOrNull(item.time, InterstitialResultAwaiter(channel)) != null) break
            }
        } finally {
            adapter.interAdLoading = false
            // NonCancellable lets the check complete even when the loop ended through
            // cancellation, so a callback is still delivered.
            val isAvailable = withContext(
                Dispatchers.Default + NonCancellable,
                InterstitialAvailabilityCheck(adapter, unitMax?.p ?: 0)
            )
            if (isAvailable) {
                listener.onInterstitialAdLoaded()
            } else {
                listener.onInterstitialAdLoadFailed(
                    AdapterErrorMapper.toMaxError(FairBidMediationAdapter.Companion, InneractiveErrorCode.NO_FILL)
                )
            }
        }
        withContext(Dispatchers.Main, InterAdLoadingResetter2(adapter))
    }
}
