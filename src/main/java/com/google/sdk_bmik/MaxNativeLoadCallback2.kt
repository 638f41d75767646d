/*
 * Handles a successful MAX native ad load: invoke forwards the MaxAd to handleAdLoaded, which
 * stops the timeout, stores the ad, adds it to the controller's items, notifies the load listener
 * and sends a tracking event. Ref holders (timeoutRef, loadedAdRef, listRef) carry state shared
 * with the code that started the load, so values written here are seen there.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref

class MaxNativeLoadCallback2(
    private val controller: BaseNativeMaxAds,
    private val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val adsDetail: AdsDetail,
    private val loader: MaxNativeAdLoader,
    private val listRef: Ref.ObjectRef<AdsLoadListener?>,
    private val startTime: Long,
    private val timeoutRef: Ref.BooleanRef,
    private val timeoutJob: Job,
    private val scope: CoroutineScope
) : (MaxAd) -> Unit {

    fun handleAdLoaded(p0: MaxAd) {
        // Flags timeoutRef and cancels the timeout job and its scope before the result is stored;
        // any exception from these steps is swallowed so the load is still recorded.
        runCatching {
            timeoutRef.element = true
            timeoutJob.cancel()
            scope.cancel()
        }
        
        loadedAdRef.element = BaseLoadedAdsDto(
            adsDetail.adUnitId(AdsName.AD_MAX.value),
            true,
            NativeAdHolder(loader, p0)
        )
        val originalElement = loadedAdRef.element
        originalElement?.isLoaded = true
        
        // isLoaded and hasPayload only feed the debug log line below.
        val isLoaded = loadedAdRef.element?.isLoaded
        val hasPayload = loadedAdRef.element?.loadedAd as? NativeAdHolder != null
        AdLog.d("BaseNativeAds NativeMAX  onAdLoaded callback, add l1=$isLoaded,adv=$hasPayload")
        
        // An exception from adding to controller.items is swallowed, so the listener notification
        // and tracking below still run.
        runCatching {
            controller.items.add(loadedAdRef.element!!)
        }
        
        listRef.element?.let { AdsListenerNotifier.notifyLoaded(it) }
        
        // Priority is always reported as 0, and the elapsed time is measured from the startTime
        // given at construction.
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsDetail.adUnitId(AdsName.AD_MAX.value)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_MAX_NORMAL.value),
            Pair("adName", AdsName.AD_MAX.value)
        )
    }

    override fun invoke(p1: MaxAd) {
        handleAdLoaded(p1)
    }
}
