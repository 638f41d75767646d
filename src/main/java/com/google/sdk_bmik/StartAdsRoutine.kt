/*
 * Shows full-screen ads for the START screen with tag "start", passing the optional callback
 * through.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.ScreenAds
import app.controller.CoreController
import callbacks.AdsShowCallback

internal suspend fun startAdsRoutine(adsLoader: CoreController, activity: Activity, callback: AdsShowCallback?) {
    adsLoader.showFullAds(activity, ScreenAds.START.value, "start", callback)
}
