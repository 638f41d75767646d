/*
 * Returns true only when the activity's exact class is not in the tracker's pendingItems list.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.CoreController2 as ActivityTracker

import android.app.Activity

class ActivityExclusionCheck(private val activity: Activity) {
    operator fun invoke(): Boolean {
        return ActivityTracker.pendingItems.find { it == activity::class.java } == null
    }
}
