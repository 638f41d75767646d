/*
 * Handles the failure of the first open-app ad, given an error code. It reports the failure to the
 * listener on the UI thread and cancels the shared wait timer. It then runs follow-up startup work
 * on the CoreController: start-time tracking, cache validation, an optional update check, a cache
 * refresh with an interstitial load, and an ad preload coroutine. Each of the middle steps sits in
 * its own runCatching, so an exception in one does not skip the rest.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.google.sdk_bmik.NotificationIconHelper as AdsPolicyChecker

import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import android.app.Activity
import android.os.CountDownTimer
import app.controller.CoreController as AdsConfigHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.AdsCallback as AdsShowCallback2

public final class OpenAdTimeoutHandler(
    val app: Activity?,
    val opaTimer: Ref.ObjectRef<CountDownTimer?>,
    val endTime: Long,
    val activity: AdsConfigHolder,
    val listener: AdsShowCallback2?
) : Lambda<Unit>(1), (Int) -> Unit {

    public fun onFirstOpenAdsFail(i: Int) {
        val hostActivity = app
        if (hostActivity != null) {
            // The report is posted only when a host Activity is present. With a null app the
            // listener is not told, but the remaining steps still run.
            hostActivity.runOnUiThread { reportShowFail(listener, i, opaTimer) }
        }
        // The posted report may run after this point, so the timer is cancelled and cleared here
        // too. Whichever runs second finds the Ref already null.
        val ikmCountDownTimer = opaTimer.element
        if (ikmCountDownTimer != null) {
            ikmCountDownTimer.cancel()
        }
        opaTimer.element = null
        AdLog.log("CoreController_FirstOpenApp time First Ads fail =" + (System.currentTimeMillis() - endTime))
        // Start-time tracking runs on Dispatchers.Main. The preload launch further down uses
        // mScope's own context.
        activity.mScope.launch(Dispatchers.Main, block = StartAppTimeTracker(endTime, app, activity))
        runCatching {
            activity.validCacheAds(app)
        }
        runCatching {
            // A missing key, a value that is not an SdkRemoteConfigDto, or a null flag turns
            // auto-check off. The result is stored on the controller before it gates
            // checkNewVersionAppUpdate.
            val configDto = activity.remoteConfigData["enable_auto_check_update"]
            val autoCheckUpdate = configDto?.boolean ?: false
            activity.autoCheckUpdateEnabled = autoCheckUpdate
            AdLog.log("CoreController_ checkNewVersionAppUpdate2 " + autoCheckUpdate)
            if (activity.autoCheckUpdateEnabled) {
                activity.checkNewVersionAppUpdate(callback = BooleanIgnoreCallback)
            }
        }
        runCatching {
            activity.checkUpdateCache(app, true)
            // Interstitials load for "in_app" when the lifecycle is resumed or the
            // AdsPolicyChecker handle is inactive. Otherwise only a log line is written.
            if (CoreController2.isLifecycleResumed() || !AdsPolicyChecker.isHandleActive()) {
                activity.loadInterstitialAds("in_app")
            } else {
                AdLog.log("InterstitialAds loadFullAds, onHandleFx")
            }
        }
        activity.mScope.launch(block = AdPreloadCoroutine(activity))
        // Clearing mShowAdsCallback last drops the controller's show callback once all follow-up
        // work has been started.
        activity.mShowAdsCallback = null
    }

    override fun invoke(p1: Int) {
        onFirstOpenAdsFail(p1)
    }

    companion object {
        /**
         * Notifies the optional listener with the code. It then logs an ikshowad_track event
         * marking a pre-show Open_Ad failure on the start screen, with the code as text, and
         * finally cancels and clears the timer.
         */
        @JvmStatic
        public fun reportShowFail(listener: AdsShowCallback2?, i: Int, timerWaitAds: Ref.ObjectRef<CountDownTimer?>) {
            if (listener != null) {
                listener.onAdsShowFail(i)
            }
            AnalyticsTracker.logEvent(
                null,
                "ikshowad_track",
                Pair("adNetwork", "preShow"),
                Pair("adFormat", "Open_Ad"),
                Pair("code", i.toString()),
                Pair("screen", "start")
            )
            val ikmCountDownTimer = timerWaitAds.element
            if (ikmCountDownTimer != null) {
                ikmCountDownTimer.cancel()
            }
            timerWaitAds.element = null
        }
    }
}

// The remote-config value read as a flag.
private val Any?.boolean: Boolean? get() = (this as? SdkRemoteConfigDto)?.getBoolean()
