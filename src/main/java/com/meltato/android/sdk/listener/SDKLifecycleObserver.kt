/*
 * Flips the shared flags on ActivityTracker and schedules work on AdsPolicyChecker's handler as
 * the owner's lifecycle changes. Start and resume mark ads as showable and the lifecycle as
 * resumed. Stop clears both flags and re-arms a delayed runnable, and destroy turns off
 * AdsPolicyChecker's handle flags. Pause asks CoreController to check its remote config, then
 * looks up the last tracked activity's class in ActivityTracker.pendingItems.
 */
package com.meltato.android.sdk.listener

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.content.Context
import app.controller.CoreController
import com.google.sdk_bmik.CoreController2 as ActivityTracker
import com.google.sdk_bmik.NotificationIconHelper as AdsPolicyChecker
import com.google.sdk_bmik.InitSdkCoroutine2
import com.google.sdk_bmik.AdLog as Logger2
import kotlin.collections.lastOrNull as G1
import t9.a_2

class SDKLifecycleObserver(@JvmField val appHolder: Context) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val tracker = ActivityTracker
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Logger2.logDebugIfEnabled("sdkLifecycle Lf, onStart")
        ActivityTracker.showAdsEnabled = true
        ActivityTracker.lifecycleResumed = true
        // Unlike onResume, which only repeats the flag updates, the launch through a_2.W0 happens
        // on each start.
        a_2.W0(owner.lifecycleScope, null, 0, InitSdkCoroutine2(null), 3)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Logger2.logDebugIfEnabled("sdkLifecycle Lf, onResume")
        ActivityTracker.showAdsEnabled = true
        ActivityTracker.lifecycleResumed = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Logger2.logDebugIfEnabled("sdkLifecycle Lf, onPause")
        val application = appHolder.applicationContext as Application
        // Failures of the config check are swallowed, so the activity lookup below still runs.
        runCatching {
            CoreController.getInstance().checkUpdateRemoteConfig(application, 600000L)
        }
        runCatching {
            // Any failure while picking the tracked activity is treated as "no activity"
            val currentActivity = runCatching {
                ActivityTracker.activityList.filter { it.value != null }.values.G1() as Activity?
            }.getOrNull()
            // The return in the block branch leaves onPause itself, because runCatching and run
            // are inline. A null currentActivity can only match a null entry, and even then
            // firstOrNull yields null, so both cases end in the block branch.
            ActivityTracker.pendingItems.firstOrNull { it == currentActivity?.javaClass }
                ?: run {
                    Logger2.logDebugIfEnabled("sdkLifecycle, auto reload ad block")
                    return
                }

            Logger2.logDebugIfEnabled("sdkLifecycle, auto reload ad start")
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Logger2.logDebugIfEnabled("sdkLifecycle Lf, onStop")
        ActivityTracker.showAdsEnabled = false
        ActivityTracker.lifecycleResumed = false
        val handleClass = AdsPolicyChecker.handleClass
        Logger2.logDebugIfEnabled("AppHandle callCallback")
        // Removing before posting keeps at most one pending post of handleRunnable from these
        // calls, so each stop restarts the handleDelay countdown. If handlerLazy yields null,
        // nothing is scheduled.
        AdsPolicyChecker.handlerLazy.value?.removeCallbacks(AdsPolicyChecker.handleRunnable)

        AdsPolicyChecker.handlerLazy.value?.postDelayed(
            AdsPolicyChecker.handleRunnable,
            AdsPolicyChecker.handleDelay
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Logger2.logDebugIfEnabled("sdkLifecycle Lf, onDestroy")
        // With handleEnabled false, adUnitId and adsNetwork in AdsDetail and AdsFloorDetail fall
        // back to their own fields.
        AdsPolicyChecker.handleEnabled = false
        AdsPolicyChecker.handleActive = false
        val tracker = ActivityTracker
    }
}
