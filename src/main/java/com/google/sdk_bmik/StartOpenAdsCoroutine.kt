package com.google.sdk_bmik

import android.app.Activity
import app.controller.CoreController
import com.meltato.android.sdk.model.dto.ScreenAds
import listener.AdsCallback

/**
 * Shows the open ad as the first ad, on the START screen. The callbacks that the first-open steps hand
 * in forward to the controller's show callback, as OpenAdsCallbackAdapter does, which tells it how the show went.
 */
internal suspend fun StartOpenAdsCoroutine(controller: CoreController, activity: Activity, callback: AdsCallback?) {
    controller.loadAndShowOpenAds(activity, 0L, ScreenAds.START.value, OpenAdsCallbackAdapter(controller))
}
