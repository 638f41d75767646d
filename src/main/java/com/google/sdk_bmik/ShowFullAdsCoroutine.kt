/*
 * Decides whether a full-screen interstitial item is shown on this call, then starts the showing.
 * A missing item is refused with NO_SCREEN_ID_AD and a disabled one with DISABLE_SHOW. For an
 * enabled item, displayTimeCount and firstTimeShow on the fetched FullAdsDetails are changed in
 * place to pick which calls show. Each refusal calls notifyAdsShowFail, calls
 * callback.onAdsShowFail and logs an ikshowad_track event. An accepted call either launches the
 * loading-screen flow on the controller scope or goes straight to interAdsController.showFullAds.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import app.controller.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.AdsCallback
import listener.AdsCallback2
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import kotlin.jvm.internal.Ref

/**
 * Checks the display counters of a full-screen ad item and either shows it
 * or reports why it was not shown.
 */
class ShowFullAdsCoroutine(
    private val controller: CoreController,
    private val adsItemId: String,
    private val callback: AdsCallback?,
    private val screenId: String,
    private val showOpenLoading: Boolean,
    private val isShowAdsLoading: Ref.BooleanRef,
    private val openAdsLoadListener: AdsCallback2?,
    private val activity: Activity,
) {
    suspend operator fun invoke() {
                // If lookup by id throws, the id is tried as a name; a second exception gives
                // null, which is reported as NO_SCREEN_ID_AD.
                val itemDetails: FullAdsDetails? = try {
                    controller.repository?.findFullAdsDetails(adsItemId)
                } catch (e: Exception) {
                    try {
                        controller.repository?.getFullAdsDetailsByName(adsItemId)
                    } catch (e: Exception) {
                        null
                    }
                }
                var errorCode = SDKErrorCode.NO_SCREEN_ID_AD.code
                if (itemDetails != null && itemDetails.enableAds) {
                    // A fresh counter of 0 is raised to 1, so the first call counts as display
                    // one.
                    if (itemDetails.displayTimeCount == 0) {
                        itemDetails.displayTimeCount++
                    }
                    var shouldShowAds = true
                    // Passes only when the counter is a multiple of nextTimeShow; with
                    // nextTimeShow 3, counts 3, 6 and 9 pass.
                    if (itemDetails.displayTimeCount % itemDetails.nextTimeShow != 0) {
                        shouldShowAds = false // don't show ads
                    }
                    // first time + not case next time instance of display ads times
                    if (!shouldShowAds && itemDetails.displayTimeCount == 1 && itemDetails.firstTimeShow == 1) {
                        // Trace with nextTimeShow 3 and firstTimeShow 1: call 1 shows through this
                        // rule and keeps the count at 1. Calls 2 and 3 raise it to 2 and 3 without
                        // showing. Call 4 passes 3 % 3 and shows, so shows land on calls 1, 4 and
                        // 7. With firstTimeShow 0, the first show is call 3.
                        shouldShowAds = true
                        itemDetails.firstTimeShow = 0
                    } else {
                        itemDetails.displayTimeCount++
                    }
                    val firstTimeShow: Int = itemDetails.firstTimeShow
                    val displayTimeCount: Int = itemDetails.displayTimeCount
                    val nextTimeShow: Int = itemDetails.nextTimeShow
                    AdLog.logDebugIfEnabled("CoreController_ showFullAds show time count,first=$firstTimeShow,displayTimeCount=$displayTimeCount,next=$nextTimeShow")
                    // A skipped turn is still reported as a show failure, with
                    // NOT_VALID_ADS_TO_SHOW.
                    if (!shouldShowAds) {
                        controller.notifyAdsShowFail()
                        errorCode = SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code
                        callback?.onAdsShowFail(errorCode)
                        AnalyticsTracker.track(
                            null,
                            "ikshowad_track",
                            "adNetwork" to "preShow",
                            "adFormat" to "Interstitial",
                            "code" to errorCode.toString(),
                            "screen" to screenId
                        )
                    } else {
                        // show loading
                        if (showOpenLoading) {
                            AdLog.logDebugIfEnabled("CoreController_ showFullAds showLoading pre start")
                            val isShowLoading = Ref.BooleanRef()
                            if (isShowAdsLoading.element) {
                                AdLog.logDebugIfEnabled("CoreController_ showFullAds showLoading start")
                                val onDismiss: () -> Unit = {
                                    isShowLoading.element = false
                                }
                                // Stored on the controller so the dismiss action can be run from
                                // outside this coroutine; with no load listener it runs
                                // immediately.
                                controller.onDismissHolder = onDismiss
                                if (openAdsLoadListener == null) {
                                    onDismiss()
                                }
                            }

                            // Passed as a Ref, so a value written into it after the helper is
                            // built is still visible to the helper.
                            val requestId = Ref.ObjectRef<String?>()
                            val openAdsLoadHelper = OpenAdsLoadHelper(
                                openAdsLoadListener,
                                controller,
                                callback,
                                requestId,
                                screenId
                            )
                            // Launched on the main dispatcher without waiting, so invoke returns
                            // before the loading flow finishes.
                            controller.scope.launch(Dispatchers.Main) {
                                ShowLoadingAdsCoroutine(
                                    isShowAdsLoading,
                                    isShowLoading,
                                    openAdsLoadListener,
                                    controller,
                                    activity,
                                    adsItemId,
                                    screenId,
                                    itemDetails,
                                    openAdsLoadHelper
                                ).invoke()
                            }
                        } else {

                            // With no loading screen the ad is shown directly; a null
                            // interAdsController means nothing is shown and no callback fires
                            // here.
                            controller.interAdsController?.showFullAds(
                                activity,
                                adsItemId,
                                screenId,
                                itemDetails,
                                callback
                            )
                        }
                    }
                } else {
                    // Reached when the item is missing or disabled. Unlike the skipped-turn path,
                    // the controller is notified after the callback and tracking.
                    if (itemDetails == null) {
                        errorCode = SDKErrorCode.NO_SCREEN_ID_AD.code
                    } else if (!itemDetails.enableAds) {
                        errorCode = SDKErrorCode.DISABLE_SHOW.code
                    }
                    callback?.onAdsShowFail(errorCode)
                    AnalyticsTracker.track(
                        null,
                        "ikshowad_track",
                        "adNetwork" to "preShow",
                        "adFormat" to "Interstitial",
                        "code" to errorCode.toString(),
                        "screen" to screenId
                    )
                    AdLog.logDebugIfEnabled("CoreController_ showFullAds item ads valid $adsItemId ,errorCode=$errorCode")
                    controller.notifyAdsShowFail()
                }
    }
}
