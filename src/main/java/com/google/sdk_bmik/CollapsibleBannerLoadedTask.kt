/*
 * Handles the loaded result of a collapsible AdMob banner. It tells the callback with
 * onAdLoaded(false), then logs a LOADED tracking event with priority fixed at "0" and the
 * collapsible script name.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp

class CollapsibleBannerLoadedTask(
    private val callback: BannerAdLoadCallback,
    private val startTime: Long,
    private val adsDetail: com.meltato.android.sdk.model.dto.AdsDetail,
) : () -> Unit {
    override fun invoke() {
        callback.onAdLoaded(false)
        // Elapsed time is measured from startTime, and the unit id is read from adsDetail for
        // AdMob.
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
                "priority" to "0",
                "adStatus" to StatusAdsResult.LOADED.value,
                "adUnitId" to adsDetail.adUnitId(AdsName.AD_MOB.value),
                "adFormat" to AdsType.BANNER_AD.value,
                "scriptName" to AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value,
                "adName" to AdsName.AD_MOB.value,
            ),
        )
    }
}
