/*
 * Runs when a MAX banner finishes loading. It marks the load as done so the timeout path can see
 * it, and cancels the timeout job and its scope. It records the ad in the loader's loadedAds list,
 * notifies the optional listener as a non-preload load, and logs a tracking event with the elapsed
 * load time.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as AdTracker
import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.applovin.mediation.ads.MaxAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class MaxBannerLoadedCallback(private val loader: BannerAdsMax, private val ad: BaseLoadedAdsDto, private val callback: AdsLoadListener?, private val startTime: Long, private val adsDetail: AdsDetail, private val timeoutFlag: Ref.BooleanRef, private val timeoutJob: Job, private val scope: CoroutineScope, private val adView: MaxAdView) :
    () -> Unit {
    override fun invoke() {
        val timeoutFlag = timeoutFlag
        val timeoutJob = timeoutJob
        val scope = scope
        // Ad arrived in time: stop the timeout watcher
        try {
            // The flag is set before the cancels, so it is already true if a cancel throws.
            timeoutFlag.element = true
            timeoutJob.cancel(null)
            // Cancelling the scope also stops every other coroutine started in it, not just
            // timeoutJob.
            scope.cancel(null)
        } catch (ignored: Throwable) {
        }
        ad.setLoaded(true)
        val baseLoadedAdsDto = ad
        val maxAdView = adView
        try {
            // The contains check makes a repeat call add the ad only once. Auto-refresh is stopped
            // only on the call that adds it.
            if (!loader.loadedAds.contains(baseLoadedAdsDto)) {
                maxAdView.stopAutoRefresh()
                loader.loadedAds.add(baseLoadedAdsDto)
            }
        } catch (ignored2: Throwable) {
        }
        // The listener is optional, and this path always reports isPreload as false.
        callback?.onAdLoaded(false)
        val adName = AdsName.AD_MAX
        // Elapsed time is measured from startTime. Priority is always sent as "0".
        AdTracker.trackEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adsDetail.adUnitId(adName.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_MAX_NORMAL.value,
            "adName" to adName.value
        )
    }
}
