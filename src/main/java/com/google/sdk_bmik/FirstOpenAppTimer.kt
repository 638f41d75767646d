/*
 * Runs the countdown that waits for the first open-app ad on the start screen and decides when to
 * show it or give up. On each tick, onTick checks a remote disable flag, then CoreController's
 * ad-availability checks, then a near-timeout fallback, and finally the IkmSdkUtils.a() gate.
 * onFinish makes the last decision if no tick has made one. The timer keeps no state of its own:
 * it shares Ref holders with its creator, cancels and nulls timerRef whenever it hands off or
 * aborts, reads loadingFlagRef, and sets showedFlagRef once an ad is passed to
 * CoreController.checkShowFirstAds.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsPrefs2 as AdsManager
import com.google.sdk_bmik.RemoteConfigStore as AdsPrefs
import android.app.Activity
import android.os.CountDownTimer
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.controller.CoreController
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import com.google.sdk_bmik.OpenAdCallback
import com.google.sdk_bmik.OpenAdCallback as FirstAdsReadyCallback
import com.google.sdk_bmik.OpenAdCallback as FirstAdsShowCallback

class FirstOpenAppTimer(
        private val startTimeRef: Ref.LongRef,
        interval: Long,
        private val timerRef: Ref.ObjectRef<CountDownTimer?>,
        private val adsController: CoreController,
        private val loadingFlagRef: Ref.BooleanRef,
        private val showedFlagRef: Ref.BooleanRef,
        private val activity: Activity
) : CountDownTimer(startTimeRef.element, interval) {
    override fun onTick(millisUntilFinished: Long) {
        val context = AdsManager.iapPackageCache
        if (AdsPrefs.instance == null) {
            AdsPrefs.instance = AdsPrefs()
        }
        val shouldDisable =
                AdsPrefs.getBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", false)
        if (shouldDisable) {
            // Cancelling and clearing timerRef stops further ticks, so the DISABLE_SHOW failure is
            // reported once, and the show callback is dropped afterwards.
            timerRef.element?.cancel()
            timerRef.element = null
            adsController.mShowAdsCallback?.onAdsShowFail(
                    SDKErrorCode.DISABLE_SHOW.code
            )
            AnalyticsTracker.logEvent(
                    null,
                    "ikshowad_track",
                    "adNetwork" to "preShow",
                    "adFormat" to "Open_Ad",
                    "code" to SDKErrorCode.DISABLE_SHOW.code.toString(),
                    "screen" to "start",
            )
            adsController.mShowAdsCallback = null
            AdLog.logDebugIfEnabled(
                    "CoreController_FirstOpenApp onSplashAdsListener = null 1889"
            )
            return
        }

        // For example, a 10000 ms countdown with 7500 ms left gives 2500 ms elapsed, which is
        // enough for the first check below.
        val timePassed = startTimeRef.element - millisUntilFinished

        // The full check needs more than 2000 ms elapsed. The second check skips the shown-time
        // check but requires AdsCache.isAdsReady().
        val condition1 =
                (adsController.checkAvailableFirstAds(
                                isCheckTimeShowedAds = true,
                                isCheckTimeTotalAdsPeriod = true,
                                isLoading = loadingFlagRef.element
                        ) && timePassed > 2000)

        if (condition1 ||
                        (adsController.checkAvailableFirstAds(
                                isCheckTimeShowedAds = false,
                                isCheckTimeTotalAdsPeriod = true,
                                isLoading = loadingFlagRef.element
                        ) && AdsCache.isAdsReady())
        ) {
            // showedFlagRef is set before the hand-off so that onFinish will not start a second
            // show.
            showedFlagRef.element = true
            timerRef.element?.cancel()
            timerRef.element = null
            // FirstAdsReadyCallback and FirstAdsShowCallback are import aliases of OpenAdCallback,
            // so every success path passes the same callback type with 12.
            CoreController.checkShowFirstAds(
                    adsController,
                    activity,
                    FirstAdsReadyCallback(adsController),
                    12
            )
            return
        }

        // Near the end of the countdown, decide once no open ad is still loading.
        if (adsController.openAdsLoadFailed ||
                        (adsController.openAdsController?.let {
                                    // A null adMobController counts as idle, because each null !=
                                    // true is true; a null openAdsController makes the whole check
                                    // false.
                                    it.adMobController?.isLoadingAds != true &&
                                            it.adMobController?.isLoadingDefaultAds() != true &&
                                            it.adMobController?.mediationLoading != true
                                }
                                ?: false)
        ) {
            // For example, with 2800 ms left the timeout check runs, while with 3500 ms left the
            // tick falls through to the a() gate and waits.
            if (millisUntilFinished < 3000L) {
                val canLoad =
                        adsController.checkAvailableFirstAds(
                                isTimeout = true
                        )
                // Even when the timeout check fails, checkShowFirstAds is still called, but with
                // OpenAdDisplayListener and 4, and showedFlagRef stays false.
                if (!canLoad) {
                    timerRef.element?.cancel()
                    timerRef.element = null
                    CoreController.checkShowFirstAds(
                            adsController,
                            activity,
                            OpenAdDisplayListener(adsController),
                            4
                    )
                    AdLog.logDebugIfEnabled("CoreController_FirstOpenApp load fail = null 1989")
                    return
                }
                showedFlagRef.element = true
                timerRef.element?.cancel()
                timerRef.element = null
                CoreController.checkShowFirstAds(
                        adsController,
                        activity,
                        OpenAdCallback(adsController),
                        12
                )
                return
            }
        }
        // Every tick that gets this far runs this check: when a() is false the timer stops and the
        // show callback gets USER_PREMIUM; otherwise nothing happens until the next tick.
        if (!IkmSdkUtils.a()) {
            timerRef.element?.cancel()
            timerRef.element = null
            adsController.mShowAdsCallback?.onAdsShowFail(
                    SDKErrorCode.USER_PREMIUM.code
            )
            AnalyticsTracker.logEvent(
                    null,
                    "ikshowad_track",
                    "adNetwork" to "preShow",
                    "adFormat" to "Open_Ad",
                    "code" to SDKErrorCode.USER_PREMIUM.code.toString(),
                    "screen" to "start",
            )
            adsController.mShowAdsCallback = null
            AdLog.logDebugIfEnabled("CoreController_FirstOpenApp onSplashAdsListener = null 1924")
        }
    }

    override fun onFinish() {
        AdLog.logDebugIfEnabled(
            "CoreController_FirstOpenApp show First Ads onFinish"
        )
        // showedFlagRef keeps onFinish from repeating a show that a tick already started;
        // otherwise the timeout check picks between the 12 path and OpenAdListener with 4.
        if (adsController.checkAvailableFirstAds(
                        isTimeout = true
                ) && !showedFlagRef.element
        ) {
            CoreController.checkShowFirstAds(
                    adsController,
                    activity,
                    FirstAdsShowCallback(adsController),
                    12
            )
        } else {
            AdLog.logDebugIfEnabled("CoreController_ onAdsShowFail 2026")
            CoreController.checkShowFirstAds(
                    adsController,
                    activity,
                    OpenAdListener(adsController),
                    4
            )
        }
    }
}
