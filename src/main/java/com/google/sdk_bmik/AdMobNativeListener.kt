/*
 * Receives the Google Mobile Ads lifecycle events for one native ad request and turns them into
 * caller callbacks, analytics events and state changes on a shared controller. A failed load
 * reports failure to the optional load listener and tracks a LOAD_FAIL event with the error code
 * and the time elapsed since startTime. A successful load only tracks a LOADED event and does not
 * call the load listener here. Impression, close, open and click each go to the optional
 * AdStateController, and a click also reaches the listener attached to the ad held in loadedAd.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref

/**
 * loadedAd is a shared reference that is read only when a click happens, so it can be filled after
 * this listener is built.
 */
class AdMobNativeListener(
    private val startTime: Long,
    private val backUpAd: BackUpAdsDto,
    private val callback: AdsLoadListener?,
    private val helper: AdmobNativeAds,
    private val listener: AdStateController?,
    private val loadedAd: Ref.ObjectRef<Any?>,
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AdLog.logDebugIfEnabled("BaseNativeAds loadDefaultAd Native Ads mod onAdFailedToLoad," + loadAdError.message + " \n" + loadAdError.toString())
        // The caller is notified before the event is tracked, so a throwing tracker cannot stop
        // the failure from reaching it.
        callback?.onAdFailedToLoad(false)
        // The ad unit id is the AdMob id from backUpAd with whitespace trimmed, and priority is
        // fixed at "0" on this path.
        TrackingLogger.trackCustomizedEvent(MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to backUpAd.adUnitId(AdsName.AD_MOB.value).trim().toString(),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to AdsName.AD_MOB.value,
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.setShowing(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.setLoading(false)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.reset()
    }

    override fun onAdClicked() {
        super.onAdClicked()

        listener?.setEnabled(false)
        (loadedAd.element as BaseLoadedAdsDto<*>?)?.let {
            it.listener?.onAdClicked(it.adsName)
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()

        // On success this listener only tracks and logs; callback is never called from here.
        TrackingLogger.trackCustomizedEvent(MyApp.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to backUpAd.adUnitId(AdsName.AD_MOB.value).trim().toString(),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to AdsName.AD_MOB.value,
        )

        AdLog.logDebugIfEnabled("BaseNativeAds loadDefaultAd Native Ads mod onAdLoaded")
    }
}
