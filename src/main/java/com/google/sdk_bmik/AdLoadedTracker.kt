/*
 * Called as a no-argument function, it tells the load listener that the banner has loaded and then
 * logs an ad-log tracking event. The event holds the elapsed time since the start timestamp
 * together with fixed values for a collapsible ad-manager banner.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp

class AdLoadedTracker(
    private val callback: com.google.sdk_bmik.AdLoadListener,
    private val startTimeMillis: Long,
    private val adsDetail: AdsDetail
) :
    Function0<Unit> {
    override fun invoke() {
        // The listener is notified before the tracking event is built, so the load result reaches
        // the caller first.
        callback.onAdLoaded(false)

        // One ad-manager name is used both to look up the ad unit id and as the logged adName, so
        // those two fields always match.
        val tagForNative = AdsName.AD_MANAGER.value
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(), TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTimeMillis).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsDetail.adUnitId(tagForNative)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE.value),
            Pair("adName", tagForNative)
        )
    }
}
