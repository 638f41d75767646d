/*
 * Delegates to CoreController.initActionFirstAds with the possibly null activity each time it is
 * invoked.
 */
package com.google.sdk_bmik

import android.app.Activity
import app.controller.CoreController

class InitActionFirstAdsCoroutine(
    private val adsManager: CoreController,
    private val activity: Activity?,
) {
    operator fun invoke() {
        adsManager.initActionFirstAds(activity)
    }
}
