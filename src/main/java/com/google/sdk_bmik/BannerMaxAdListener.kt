/*
 * Receives AppLovin MAX banner events and turns them into calls on the shared load callback, the
 * click and fail listeners, and the ad view. A successful load runs the pending callback held in
 * the shared holder, then clears it. A failed load marks the loaded DTO as not loaded, destroys
 * the view and logs a tracking event. A hide, or a display failure, also destroys the view.
 */
package com.google.sdk_bmik

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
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
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger

class BannerMaxAdListener(
    private val callbackHolder: Ref.ObjectRef<(() -> Unit)?>,
    private val clickListener: AdStateController?,
    private val adView: MaxAdView,
    private val adDto: BaseLoadedAdsDto<*>,
    private val failListener: AdLoadListener?,
    private val loadStartTime: Long,
    private val adsDetail: AdsDetail
) : MaxAdViewAdListener {

    override fun onAdClicked(ad: MaxAd) {
        // A click disables the click listener; the hide handler later cancels it.
        clickListener?.setEnabled(false)
    }

    override fun onAdCollapsed(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // A display failure is reported through the same fail path as a load failure, and then the
        // view is released.
        failListener?.onAdFailedToLoad(false)
        adView.destroy()
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
        clickListener?.cancel()
        AdsLogger.log("banner ", AdsName.AD_MAX.value, " onAdHidden")
        // Any exception from destroying an already hidden view is swallowed, so the hide callback
        // never throws.
        runCatching {
            adView.destroy()
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        adDto.isLoaded = false
        AdLog.logDebugIfEnabled("banner ${AdsName.AD_MAX.value} onAdLoadFailed,${error.message}")
        // Here the fail listener is cancelled rather than told the load failed, unlike the
        // display-failure path.
        failListener?.cancel()
        adView.destroy()
        // The time field is the elapsed time since loadStartTime, which is set when the load
        // began. The ad unit id is looked up in adsDetail for the MAX network.
        MyApp.getAppContext().eventLogTracking(
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(loadStartTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to error.message,
            "errorCode" to error.code.toString(),
            "adUnitId" to adsDetail.adUnitId(AdsName.AD_MAX.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_MAX_NORMAL.value,
            "adName" to AdsName.AD_MAX.value
        )
    }

    override fun onAdLoaded(ad: MaxAd) {
        // The pending load callback runs only once
        callbackHolder.element?.invoke()
        // Clearing the holder makes later onAdLoaded calls on this listener do nothing.
        callbackHolder.element = null
    }
}
