/*
 * Receives AdMob banner callbacks for one load and passes them on to the state controller, a
 * timeout action, a loaded action and the pool entry's listener. The two actions live in shared
 * Refs and each runs at most once through this listener, since its slot is cleared right after
 * running. A failed load also sends a tracking event with the load time, priority and error
 * details.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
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

class BannerMobListener(
    val adsListener: AdStateController?,
    val timeoutRef: Ref.ObjectRef<(() -> Unit)?>,
    val startTime: Long,
    val adsDetail: AdsDetail,
    val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    val adRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : AdListener() {
    /**
     * A click disables the controller, close and open clear its loading state, and an impression
     * clears showing; each call is skipped when adsListener is null.
     */
    override fun onAdClicked() {
        adsListener?.setEnabled(false)
    }

    override fun onAdClosed() {
        adsListener?.setLoading(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        com.mbridge.msdk.dycreator.baseview.a_2.p(
            "BaseBannerAds BannerAdsMob : loadAndShowAds onAdFailedToLoad:",
            loadAdError.message
        )
        // Running and then clearing the timeout action means a repeated fail callback finds the
        // slot empty and runs nothing more.
        val runnable = timeoutRef.element
        runnable?.invoke()
        timeoutRef.element = null

        // The elapsed time since startTime is sent as text along with the error code, message and
        // configured ad unit.
        val nowTime = IkmSdkUtils.getElapsedTime(startTime)
        val params = arrayOf(
            "time" to nowTime.toString(),
            "priority" to adsDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to adsDetail.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_DEFAULT.value,
            "adName" to AdsName.AD_MOB.value
        )

        AnalyticsTracker.trackCustomizedEvent(
            MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *params
        )
    }

    override fun onAdImpression() {
        adsListener?.setShowing(false)
    }

    override fun onAdLoaded() {
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob : ${StatusAdsResult.LOADED}")
        // Runs the loaded action once, then tells the pool entry's listener, if there is one, that
        // AdMob loaded.
        val runnable = loadedCallbackRef.element
        runnable?.invoke()
        loadedCallbackRef.element = null
        adRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        adsListener?.setLoading(false)
    }
}
