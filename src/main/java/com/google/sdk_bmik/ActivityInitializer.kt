/*
 * Forwards the given activity to OtherAdsConfig.handleActivity and does nothing else.
 */
package com.google.sdk_bmik

import android.app.Activity

fun activityInitializer(activity: Activity) {
    OtherAdsConfig.handleActivity(activity)
}
