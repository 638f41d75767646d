/*
 * Forwards each Android activity lifecycle callback to every listener in ActivityTracker.queue,
 * with each fan-out wrapped in runCatching so a throwing listener skips the rest of that loop but
 * never breaks the callback. Resume and pause also notify Adjust, and create, resume and pause
 * report the activity to ActivityTracker.trackActivity. Destruction drops the activity's class
 * name from ActivityTracker.activityList. On creation, intent extras carrying a marker value
 * switch on AdsPolicyChecker handling and log throttled analytics events, after which
 * OtherAdsConfig receives the activity with the two constructor flags.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NotificationIconHelper as AdsPolicyChecker

import com.google.sdk_bmik.CoreController2 as ActivityTracker

import com.google.sdk_bmik.TrackingLogger as AdsAnalytics
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

internal class ActivityLifecycleObserver(
    private val trackingEnabled: Boolean,
    private val debugEnabled: Boolean,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
        ActivityTracker.trackActivity(activity)
        runCatching {
            for (i in ActivityTracker.queue) {
                i.onActivityResumed(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
        runCatching {
            for (i in ActivityTracker.queue) {
                i.onActivityPaused(activity)
            }
        }
        // Here trackActivity runs after the listeners, while onActivityResumed calls it before
        // them.
        ActivityTracker.trackActivity(activity)
    }
    override fun onActivityStarted(activity: Activity) {
        runCatching {
            for (i in ActivityTracker.queue) {
                i.onActivityStarted(activity)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        runCatching {
            // Entries are keyed by class name, so two live instances of one activity class share
            // an entry and destroying either one removes it.
            if (ActivityTracker.activityList.containsKey(activity.javaClass.name)) {
                ActivityTracker.activityList.remove(activity.javaClass.name)
            }
        }
        runCatching {
            for (i in ActivityTracker.queue) {
                i.onActivityDestroyed(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        runCatching {
            for (i in ActivityTracker.queue) {
                i.onActivitySaveInstanceState(activity, outState)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        runCatching {
            for (i in ActivityTracker.queue) {
                i.onActivityStopped(activity)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker.trackActivity(activity)
        runCatching {
            for (i in ActivityTracker.queue) {
                i.onActivityCreated(activity, savedInstanceState)
            }
        }
        val extras = activity.intent?.extras
        if (extras?.getString("ikn_fx") == "ikn_vx") {
            // Both flags are set on every matching creation, even when the throttle below
            // suppresses the events.
            AdsPolicyChecker.setHandleEnabled(true)
            AdsPolicyChecker.handleActive = true
            // Track at most once per minute
            if (System.currentTimeMillis() - AdsPolicyChecker.lastTime >= 60000) {
                // Example: with lastTime 1,000,000, a creation at 1,050,000 is only 50,000 ms
                // later and logs nothing, while one at 1,060,000 logs and moves lastTime forward.
                AdsPolicyChecker.lastTime = System.currentTimeMillis()
                AdsAnalytics.trackCustomizedEvent(activity, "ikn_f_tr", Pair("act", "op_a"))
                // The click event shares the open event's throttle window and fires only when the
                // extra equals "yes".
                if (extras?.getString("ikn_f_atc") == "yes") {
                    AdsAnalytics.trackCustomizedEvent(activity, "ikn_f_tr", Pair("act", "click_nf"))
                }
            }
        }
        // Runs for every created activity, whether or not the marker extra was present.
        OtherAdsConfig.onActivityCreated(activity, trackingEnabled, debugEnabled)
    }
}
