/*
 * Relays a banner ad's lifecycle callbacks from the Google Mobile Ads AdListener to a loader, an
 * optional state controller and three shared holders. The Ref.ObjectRef holders are shared with
 * whoever builds this listener. A load failure runs and clears the callback in the timeout holder
 * and logs a tracking event with the error code and message. A successful load runs and clears the
 * callback in the loaded-timeout holder, then forwards the event to the listener of the ad stored
 * in the loaded-ad holder. Both outcomes first clear the loader's loading flag.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref

class BannerAdsMobListener(
    private val callback: com.google.sdk_bmik.AdStateController?,
    private val loader: BannerAdsMob,
    private val timeoutHolder: Ref.ObjectRef<Function0<Unit>?>,
    private val startTimeMillis: Long,
    private val adsDetail: AdsDetail,
    private val loadedTimeoutHolder: Ref.ObjectRef<Function0<Unit>?>,
    private val loadedAdHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : AdListener() {

    override fun onAdClicked() {
        callback?.apply { setEnabled(false) }
    }

    override fun onAdClosed() {
        callback?.setLoading(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loader.setAdsLoading(false)
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadAds onAdFailedToLoad:" + loadAdError)
        // Each holder callback is invoked and then set to null, so it runs at most once even if
        // the SDK reports the outcome again.
        timeoutHolder.element?.invoke()
        timeoutHolder.element = null
        // track sdk
        TrackingHelper.trackCustomizedEvent(
            MyApp.appContext(), TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTimeMillis).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adsDetail.adUnitId(AdsName.AD_MOB.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }

    override fun onAdImpression() {
        callback?.setShowing(false)
    }

    override fun onAdLoaded() {
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob : " + StatusAdsResult.LOADED)
        loader.setAdsLoading(false)
        // This is the same run-once pattern as the failure path, applied to the holder that guards
        // the loaded case.
        loadedTimeoutHolder.element?.invoke()
        loadedTimeoutHolder.element = null
        // Nothing is forwarded if no loaded ad has been stored in the holder yet; otherwise its
        // listener gets the AdMob name and a null second argument.
        loadedAdHolder.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        callback?.setLoading(false)
    }

}
