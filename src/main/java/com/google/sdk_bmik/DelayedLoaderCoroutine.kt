package com.google.sdk_bmik

import app.controller.CoreController
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlinx.coroutines.delay
import androidx.lifecycle.LifecycleOwner as LifecycleHost

class DelayedLoaderCoroutine(private val delayedTask: LifecycleHost) {
    suspend fun run() {
        // Waits 3000 ms before onDelayed; if the coroutine is cancelled during the delay,
        // onDelayed is never called.
        delay(3000L)
        delayedTask.onDelayed()
    }
}

// After the wait the in-app open ad is loaded again, from the stored open-ads details.
private fun LifecycleHost.onDelayed() = CoreController.getInstance().getOpenAds { details: OpenAdsDetails? ->
    CoreController.getInstance().openAdsController?.loadInAppAds(details?.adsInApp, trackingScreen = "in_app")
}
