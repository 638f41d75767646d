/*
 * Handles a successful native load from the MAX loader. It marks the shared completion flag, stops
 * the pending job and timeout scope, and stores the ad with its loader in the shared holder. It
 * then appends the ad to the owner's loaded list, notifies the waiting load listener and logs a
 * tracking event. The Ref holders are shared with the code that started the load, so writes made
 * here are seen there.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsListenerNotifier as AdCompletionNotifier
import callbacks.AdShownCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

class MaxNativeLoadCallback(
    private val owner: BaseNativeMaxAds,
    private val adHolder: ObjectRef<BaseLoadedAdsDto<NativeAdHolder>?>,
    private val adDetail: AdsDetail,
    private val maxLoader: MaxNativeAdLoader,
    private val loadedAdHolder: ObjectRef<AdLoadListener?>,
    private val startTime: Long,
    private val completedFlag: BooleanRef,
    private val cancelTask: Job,
    private val timeoutTask: CoroutineScope,
) : AdShownCallback {
    override operator fun invoke(ad: Any?) {
        // A null or non-MaxAd argument throws here, before any state changes.
        onMaxAdLoaded(ad as MaxAd)
    }

    private fun onMaxAdLoaded(ad: MaxAd) {
        try {
            // The flag is set before cancelling, so code sharing completedFlag sees the load as
            // done even if a cancel throws; exceptions here are caught and dropped, so storing the
            // ad still runs.
            completedFlag.element = true
            cancelTask.cancel(null)
            timeoutTask.cancel(null)
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }
        // The dto holds the ad unit id for the MAX network and pairs the loader with the ad, so
        // both stay reachable from the loaded list.
        adHolder.element =
            BaseLoadedAdsDto(
                adDetail.adUnitId(AdsName.AD_MAX.value), true,
                NativeAdHolder(maxLoader, ad),
            )
        adHolder.element?.isLoaded = true
        // Both logged values come out true, since the holder was set just above with a non-null
        // ad.
        val l1 = adHolder.element?.isLoaded
        val adv = adHolder.element?.loadedAd != null
        AdLog.logDebugIfEnabled("BaseNativeAds NativeMAX  onAdLoaded callback, add l1=$l1,adv=$adv")

        try {
            owner.loadedItems.add(adHolder.element!!)
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }

        // Nothing is notified when no load listener was stored in the shared holder.
        loadedAdHolder.element?.let { AdCompletionNotifier.notifyCompleted(it) }

        // The time value is IkmSdkUtils.getElapsedTime(startTime) as text. Priority is always reported as 0 on
        // this path.
        TrackingLogger.trackCustomizedEvent(
            MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                "time" to (
                    IkmSdkUtils.getElapsedTime(startTime)
                        .toString()
                ),
                "priority" to 0.toString(),
                "adStatus" to StatusAdsResult.LOADED.value,
                "adUnitId" to
                    adDetail.adUnitId(
                        AdsName.AD_MAX.value,
                    ),
                "adFormat" to AdsType.NATIVE_AD.value,
                "scriptName" to AdsScriptName.NATIVE_MAX_NORMAL.value,
                "adName" to AdsName.AD_MAX.value,
            ),
        )
    }
}
