/*
 * Suspends while the controller performs its second-time open-ad load for the given activity.
 */
package com.google.sdk_bmik

import android.app.Activity
import app.controller.CoreController

class RunSuspendAdFlow(
    private val consentFlow: CoreController,
    private val activity: Activity,
) {
    suspend fun run() {
        consentFlow.loadSecondTimeOpenAds(activity)
    }
}
