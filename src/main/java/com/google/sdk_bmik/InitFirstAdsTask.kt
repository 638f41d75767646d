/*
 * Forwards to CoreController.initActionFirstAds with the activity, from a suspending extension.
 */
package com.google.sdk_bmik

import android.app.Activity
import app.controller.CoreController

internal suspend fun CoreController.initFirstAds(activity: Activity) {
    initActionFirstAds(activity)
}
