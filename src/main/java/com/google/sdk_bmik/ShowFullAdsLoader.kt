/*
 * Waits briefly according to two shared flags, then asks the controller's interstitial component
 * to show the configured full-screen ad for a screen.
 */
package com.google.sdk_bmik

import android.app.Activity
import callbacks.ShowAdsListener
import app.controller.CoreController
import com.meltato.android.sdk.model.dto.FullAdsDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class ShowFullAdsLoader(
    private val loadingFlag: Ref.BooleanRef,
    private val loadedFlag: Ref.BooleanRef,
    private val listener: ShowAdsListener?,
    private val adsManager: CoreController,
    private val activity: Activity,
    private val screenName: String,
    private val adsKey: String,
    private val adsDetails: FullAdsDetails,
    private val callback: AdsCallbackForwarder,
) {
    /**
     * Waits 200 ms when loading is flagged and a further 800 ms unless loaded is flagged, so the
     * total pause is 0, 200, 800 or 1000 ms. Each flag is read once rather than polled.
     */
    suspend fun run() {
        AdLog.logDebugIfEnabled("CoreController_ showFullAds showLoading delay:1000")
        if (loadingFlag.element) {
            delay(200)
        }
        if (!loadedFlag.element) {
            delay(800)
        }
        AdLog.logDebugIfEnabled("CoreController_ showFullAds showLoading stop")
        if (listener == null) {
            adsManager.reloadOpenAd()
        }
        adsManager.interAdsController?.showFullAds(
            activity,
            screenName,
            adsKey,
            adsDetails,
            callback,
        )
    }
}
