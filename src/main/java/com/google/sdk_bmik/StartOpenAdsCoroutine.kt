package com.google.sdk_bmik

import android.app.Activity
import app.controller.CoreController
import com.meltato.android.sdk.model.dto.ScreenAds
import listener.AdsCallback

/**
 * Shows the open ad as the first ad, on the START screen. The callback becomes the controller's
 * show callback, which OpenAdsCallbackAdapter tells how the show went.
 */
internal suspend fun StartOpenAdsCoroutine(controller: CoreController, activity: Activity, callback: AdsCallback?) {
    // A forwarder to the show callback (OpenAdDisplayListener, from the first-open timer) leaves it in place.
    if (callback !is OpenAdDisplayListener) controller.setMShowAdsCallback(callback)
    controller.loadAndShowOpenAds(activity, 0L, ScreenAds.START.value, OpenAdsCallbackAdapter(controller))
}
