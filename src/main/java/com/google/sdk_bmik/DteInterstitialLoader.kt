/*
 * Loads a mediated interstitial through the DTE custom event, first setting up the underlying SDK
 * unless the shared DTECustomEvent.status already reports success. load picks an activity, reads
 * the app key off the main thread and runs the SDK setup, then calls finishLoading, which stores a
 * new FyberAdapter on the event and starts a FyberInterstitialLoader on the main dispatcher. A
 * missing activity ends the load with a failure callback instead.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.CoreController2 as ActivityTracker

import android.app.Activity
import com.meltato.android.sdk.mediation.admob.custom.dte.DTECustomEvent
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DteInterstitialLoader(
    private val configuration: MediationInterstitialAdConfiguration,
    private val event: DTECustomEvent,
    private val callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>,
) {

    /**
     * Initializes the Fyber SDK if needed, then starts the interstitial loader.
     */
    suspend fun load() {
        // Already initialized: setup is skipped and the loader starts straight away.
        if (DTECustomEvent.status == DteInitStatus.INITIALIZED_SUCCESS) {
            finishLoading()
            return
        }
        DTECustomEvent.status = DteInitStatus.INITIALIZING
        // Falls back to the last tracked activity when the ad context is not an activity
        var activity: Activity? = configuration.context as? Activity
            ?: ActivityTracker.activityList.filterValues { it != null }.values.lastOrNull()
        // With no activity the status becomes failure and the mediation callback gets the error,
        // so finishLoading is never reached.
        if (activity == null) {
            DTECustomEvent.status = DteInitStatus.INITIALIZED_FAILURE
            callback.onFailure("No activity available to load the interstitial.")
            return
        }
        val appId = withContext(Dispatchers.Default) {
            ParseAppKey(configuration).invoke()
        }
        if (appId != null) {
            // Setup errors are swallowed, and a null key skips setup entirely; both cases still
            // reach finishLoading below.
            try {
                val sdk = com.fyber.a_2.f(appId)
                sdk.G(FyberInitListener())
                sdk.F(activity)
            } catch (ignored: Throwable) {
            }
        }
        finishLoading()
    }

    private fun finishLoading() {
        event.interstitialLoader = FyberAdapter(configuration, callback)
        val ag = event.interstitialLoader ?: return
        CoroutineScope(Dispatchers.Main).launch {
            FyberInterstitialLoader(ag).start()
        }
    }
}
