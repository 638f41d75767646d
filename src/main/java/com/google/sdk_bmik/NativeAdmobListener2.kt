/*
 * Listens to one native ad load on a given floor. It logs loaded and failed outcomes as tracking
 * events, with elapsed time measured from startTime. It also forwards show-lifecycle callbacks to
 * an optional state controller. timeoutRef holds a pending action shared with the loader; a
 * failure runs that action and then clears it.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdUnitIdResolver as AdsNameResolver
import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.google.sdk_bmik.AdmobNativeAds as AdsHelper
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref

class NativeAdmobListener2(
    private val startTime: Long,
    private val floorDetail: AdsFloorDetail,
    private val timeoutRef: Ref.ObjectRef<(() -> Unit)?>,
    private val listener: AdStateController?,
    private val adsHelper: AdsHelper
) : AdListener() {

    /**
     * Lifecycle hooks map onto the controller: impression clears showing, open resets, close
     * clears loading, and click disables. Each hook is skipped when no controller was given.
     */
    override fun onAdImpression() {
        super.onAdImpression()
        listener?.setShowing(false)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.reset()
    }

    /**
     * A load is only tracked here; the controller and timeoutRef are left untouched.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        val adName = AdsName.AD_MOB
        TrackingHelper.trackCustomizedEvent(MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to AdsNameResolver.resolve(adName, floorDetail),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to adName.value
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // Runs any pending action before logging. The ref is nulled at the end, so a later failure
        // callback finds nothing to run.
        timeoutRef.element?.invoke()
        AdLog.logDebugIfEnabled("BaseNativeAds NativeAdmob loadAdsNext: onAdFailedToLoad=" +
                floorDetail.priority + ",loadAdError=" + loadAdError.message)
        val adName = AdsName.AD_MOB
        // Failure events carry the same fields as the loaded event plus the error message and
        // code.
        TrackingHelper.trackCustomizedEvent(MyApp.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to AdsNameResolver.resolve(adName, floorDetail),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to adName.value
        )
        timeoutRef.element = null
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.setLoading(false)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.setEnabled(false)
    }
}
