/*
 * A suspend lambda that requests open ads from the CoreController, handing results to an
 * OpenAdsDetailsHandler built from that controller and the placement.
 */
package com.google.sdk_bmik

import app.controller.CoreController as AdsConfigHolder
import kotlinx.coroutines.CoroutineScope

class OpenAdsCoroutine(
    private val adsProvider: AdsConfigHolder,
    private val placement: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adsProvider.getOpenAds(OpenAdsDetailsHandler(adsProvider, placement))
    }
}
