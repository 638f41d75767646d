/*
 * Picks and starts the first ad. It reads the full-ads config on IO, retries when a full ad is
 * wanted, and falls back to an open ad if no config arrives. It then hands off to the interstitial
 * controller or to the generic first-ads loader.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.ScreenAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class FirstAdsLauncher(
    private val controller: CoreController,
    private val activity: Activity,
) {

    suspend fun launch() {
        var isWaited = false

        // Room refuses the main thread: the config is read on IO.
        var fullAdsDto: FullAdsDto? = withContext(Dispatchers.IO) { controller.repository
            ?.getFullAdsDto() }

        // There are up to four retries 500 ms apart, so at most 2 s of waiting before giving up on
        // the full-ads config.
        if (controller.firstAdsType == AdsType.FULL_AD.value) {
            for (i in 1..4) {
                if (fullAdsDto != null) break
                delay(500)
                isWaited = true
                fullAdsDto = withContext(Dispatchers.IO) { controller.repository
                    ?.getFullAdsDto() }
            }
        }

        // If no config came back, the open ad is used even when a full ad was configured.
        val type = if (fullAdsDto == null) {
            AdsType.OPEN_AD.value
        } else controller.firstAdsType

        Timber.d("initActionFirstAds =$type")

        // Wait once when no retry delay has happened yet
        if (!isWaited) delay(1000)

        if (type == AdsType.FULL_AD.value) {
            controller.interAdsController?.loadFullFirstAds(
                activity, ScreenAds.START, fullAdsDto,
                OnAdsSkipCallback, LoadInterstitialFailedLogger
            )
        } else {
            controller.loadFirstAdsAsync(activity)
        }
    }
}
