/*
 * Runs once the first ad after launch has shown. It tells the caller, stops the first-ad timer and
 * passes timing to trackStartAppTime. It then prepares later ads: it checks the cache, records the
 * first ad type, loads an interstitial when online and starts the full-ad preload. Each later step
 * sits in its own runCatching or coroutine, so a failure in one does not stop the others.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger
import kotlinx.coroutines.CoroutineScope
import com.google.sdk_bmik.CoreController2 as ActivityTracker

import android.app.Activity
import android.os.CountDownTimer
import app.controller.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.AdsCallback
import kotlin.jvm.internal.Ref.ObjectRef

class FirstOpenAdsShowAction(
    private val activity: Activity?,
    private val timerRef: ObjectRef<CountDownTimer?>,
    private val startTime: Long,
    private val controller: CoreController,
    private val adsListener: AdsCallback?
) : Function2<Int, String, Unit> {
    override fun invoke(adsImpression: Int, adType: String) {
        // With a null activity, the callback is never run.
        activity?.runOnUiThread {
            notifyAdsShown(adsListener, adsImpression, adType)
        }
        // The timer is cancelled so it no longer fires now that an ad has shown, and the reference
        // is cleared.
        timerRef.element?.cancel()
        timerRef.element = null
        Logger.logDebug("CoreController_FirstOpenApp time First Ads showed =${System.currentTimeMillis() - startTime}")
        controller.scope.launch(Dispatchers.Main) {
            trackStartAppTime(
                    startTime,
                    activity,
                    adsImpression,
                    adType,
                    controller
            )
        }
        runCatching {
            controller.validCacheAds(activity)
        }
        runCatching {
            // If this throws, the interstitial load below is skipped, but the preload coroutine
            // still starts.
            controller.setFirstAdsType(activity, true)
            if (ActivityTracker.isOnline()) {
                Logger.logDebug("CoreController_ loadInter l1")
                controller.loadInterstitialAds("in_app")
            } else {
                Logger.logDebug("CoreController_ loadInter nl1")
            }
        }
        controller.scope.launch {
            this@launch.VisibleAdsRoutine(
                    controller
            )
        }
    }

    private fun notifyAdsShown(listener: AdsCallback?, impression: Int, adType: String) {
        listener?.onAdsShowed(impression, adType)
    }
}

// The step that runs once the first ad has shown: the full ads are preloaded, as after a failed first ad.
@Suppress("FunctionName", "UnusedReceiverParameter")
private suspend fun CoroutineScope.VisibleAdsRoutine(controller: CoreController) = AdPreloadCoroutine(controller).run()
