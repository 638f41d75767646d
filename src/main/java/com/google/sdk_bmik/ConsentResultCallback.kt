package com.google.sdk_bmik

import android.app.Activity
import app.controller.CoreController
import listener.AdsCallback

/**
 * Ends the splash consent check. Whatever the result (true: the update failed, or ads may be
 * requested after the form; false: consent was refused or the check timed out), the first-open ad
 * flow starts on the main thread, and its callback moves the splash on.
 */
class ConsentResultCallback(
    private val controller: CoreController,
    private val activity: Activity,
    private val adsCallback: AdsCallback?
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        AdLog.logDebugIfEnabled("cmp check done, result=$result")
        activity.runOnUiThread { controller.showFirstOpenAd(activity, adsCallback) }
    }
}
