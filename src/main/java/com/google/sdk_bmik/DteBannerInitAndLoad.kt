/*
 * Starts the DTE side when it has not yet succeeded, then loads a banner through an ApsBannerAd
 * stored on the custom event. Start-up state lives in the shared DTECustomEvent.status. This code
 * sets it to INITIALIZING before trying and to INITIALIZED_FAILURE when no activity can be found.
 * The activity comes from the configuration's context, or else from the tracked activity list. The
 * banner load runs in a new coroutine on the main dispatcher, so invoke returns before that load
 * finishes.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.CoreController2 as ActivityTracker

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.meltato.android.sdk.mediation.admob.custom.dte.DTECustomEvent
import com.fyber.a_2
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DteBannerInitAndLoad(private val adConfig: MediationBannerAdConfiguration,private val customEvent: DTECustomEvent,private val loadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>) {
    suspend operator fun invoke() {
        // Start-up is tried on every call whose status is anything but INITIALIZED_SUCCESS, so an
        // INITIALIZING or INITIALIZED_FAILURE status also leads to a new attempt.
        if (DTECustomEvent.status != DteInitStatus.INITIALIZED_SUCCESS) {
            DTECustomEvent.status = DteInitStatus.INITIALIZING

            // When the configuration's context is not an Activity, the first non-null value in
            // ActivityTracker.activityList is used instead.
            val currentActivity = (adConfig.context as? Activity)
                ?: ActivityTracker.activityList.filterValues { it != null }.values.firstOrNull()

            if (currentActivity != null) {
                // The app key is parsed on the Default dispatcher, and a null key skips start-up
                // without failing the load.
                val appId = withContext(Dispatchers.Default) {
                    ParseAppKey(adConfig).invoke()
                }

                if (appId != null) {
                    try {
                        val fb = a_2.f(appId)
                        val localBidListener = FairBidMediationListener()
                        fb.G(localBidListener)
                        fb.F(currentActivity)
                    } catch (e: Throwable) {
                        // a failed start does not stop the banner load below
                    }
                }
            } else {
                // Failure!
                DTECustomEvent.status = DteInitStatus.INITIALIZED_FAILURE
                // Without an activity, the banner is never loaded and loadCallback is told
                // of the failure.
                loadCallback.onFailure(
                    AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "No activity available for DTE start-up", "com.google.sdk_bmik")
                )
                return
            }
        }

        // The loader is stored on the custom event before it is used, replacing any earlier one.
        customEvent.bannerLoader = ApsBannerAd(
            adConfig, loadCallback
        )

        customEvent.bannerLoader?.let {
            kotlin.run {

                // This coroutine is not tied to any lifecycle, and invoke does not wait for it.
                CoroutineScope(Dispatchers.Main).launch {
                    val loadBanner = ApsBannerLoadBlock(it)
                    loadBanner.invoke()
                }

            }
        }
    }
}
