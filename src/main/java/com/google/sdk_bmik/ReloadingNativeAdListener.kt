/*
 * Wraps a load listener so that a successful native load also schedules repeating reloads into the
 * same container. onAdLoaded builds a ReloadRunnable and shares one ObjectRef and one LongRef with
 * the attach listeners, the lifecycle actions and reloadNativeAd, so all of them post, cancel and
 * throttle the same runnable. reloadNativeAd shows a new ad through the GAM controller only when
 * the container is shown and the last call was at least 9500 ms ago. Otherwise it reposts the
 * runnable.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NativeAdController as NativeAdsController
import com.google.sdk_bmik.AdLog as Logger2
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef
import com.google.sdk_bmik.AdLog as AppLogger
import runnables.ReloadRunnable

class ReloadingNativeAdListener(
    private val screen: String,
    listener: RewardAdCallback?,
    private val adsDetail: AdsDetail,
    private val viewContain: ViewGroup,
    private val activity: Context,
    private val controller: NativeAdsController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    listenerAds: ClickForwardingAdListener,
    private val onShowAd: (BaseLoadedAdsDto?) -> Unit
) : AdLoadListener {

    /**
     * Success and failure are forwarded unchanged to this listener. When it is null, nothing is
     * forwarded.
     */
    private val listener: AdLoadListener? = listener
    private val listenerAds: AdStateController = listenerAds

    override fun onAdLoaded(isCachedAds: Boolean) {
        AppLogger.log("NativeAdsController_ rLod showNativeGAM s:", screen, ", onAdLoaded")
        listener?.onAdLoaded(isCachedAds)
        // Reload only runs for intervals of 9500 ms or more. A null reloadTime counts as 0, so it
        // disables reload, and so does a value such as 5000.
        if ((adsDetail.reloadTime ?: 0L) >= 9500L) {
            // The LongRef starts at 0, so the first throttle check in reloadNativeAd always
            // passes.
            val runnable = ObjectRef<Runnable?>()
            val lastTimeCall = LongRef()
            val reloadRunner = ReloadRunnable(
                screen, controller, viewContain, lastTimeCall, runnable, activity,
                trackingScreen, isCachedAds, layoutType, adsDetail, listenerAds, onShowAd, 3
            )
            // The ref is filled after construction so that later posts and removals through the
            // ref all target this same runnable.
            runnable.element = reloadRunner

            // A detached container drops any pending post. An attached one gets an
            // AttachStateListener for later attach-state changes.
            if (!ViewCompat.isAttachedToWindow(viewContain)) {
                viewContain.removeCallbacks(runnable.element)
                Logger2.log("NativeAdsController_ rLod showNativeGAM s:$screen, doOnDetach")
            } else {
                viewContain.addOnAttachStateChangeListener(
                    AttachStateListener(viewContain, viewContain, runnable, screen)
                )
            }

            // Removing before posting keeps at most one pending reload per ref. The delay is
            // reloadTime, which is already known to be at least 9500. When the container is not
            // attached, a ViewAttachReloadListener holding the ref and adsDetail is registered
            // instead.
            if (ViewCompat.isAttachedToWindow(viewContain)) {
                viewContain.removeCallbacks(runnable.element)
                // Failures from postDelayed or the log call are swallowed.
                runCatching {
                    viewContain.postDelayed(
                        runnable.element,
                        adsDetail.reloadTime ?: 9500L
                    )
                    Logger2.log("NativeAdsController_ rLod showNativeGAM s:$screen, doOnAttach")
                }
            } else {
                viewContain.addOnAttachStateChangeListener(
                    ViewAttachReloadListener(viewContain, viewContain, runnable, adsDetail, screen)
                )
            }

            // The context's lifecycle callbacks either remove the pending runnable or restart it
            // with adsDetail, through the two actions.
            SdkExtensions.addViewLifecycleCallback(
                activity,
                RemoveCallbacksAction(viewContain, runnable),
                RestartReloadAction(viewContain, runnable, adsDetail)
            )
        }
    }

    /**
     * A failure is only logged and forwarded, and no reload is scheduled.
     */
    override fun onAdFailedToLoad(isCachedAds: Boolean) {
        AppLogger.log("NativeAdsController_ rLod showNativeGAM s:", screen, ", onAdFailedToLoad")
        listener?.onAdFailedToLoad(isCachedAds)
    }

    companion object {
        @JvmStatic
        fun noOp() {}

        /**
         * Runs one reload tick, normally from the shared runnable. It either shows a new ad or
         * reposts the runnable for later.
         */
        @JvmStatic
        fun reloadNativeAd(
            screen: String,
            controller: NativeAdsController,
            viewContain: ViewGroup,
            lastTimeCall: LongRef,
            reloadRunner: ObjectRef<Runnable?>,
            activity: Context,
            trackingScreen: String,
            isCachedAds: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            listenerAds: AdStateController,
            onShowAd: (BaseLoadedAdsDto?) -> Unit
        ) {
            Logger2.log("NativeAdsController_ rLod showNativeGAM s:$screen, onReload,c=${controller.stateInfo()}")
            // isShown requires the view and its ancestors to be visible and attached. A container
            // that is not shown is retried every 5000 ms instead of loading.
            if (viewContain.isShown) {
                val reloadTime = 9500L
                // This is the throttle. If the last call was under 9500 ms ago, for example 4000
                // ms, the tick is pushed back a full 9500 ms and no ad is shown.
                if (System.currentTimeMillis() - lastTimeCall.element < reloadTime) {
                    viewContain.postDelayed(reloadRunner.element, reloadTime)
                    Logger2.log("NativeAdsController_ rLod showNativeGAM s:$screen, doOnAttach block call so fast")
                    return
                }
                // The timestamp is set before showing, so a show that returns nothing still counts
                // toward the throttle.
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }
                // ReloadTrigger receives the same screen, container, runnable ref and adsDetail as
                // this tick.
                val adShow = NativeAdsController.getGamControllerOf(controller).showNativeGam(
                    activity, viewContain, screen, trackingScreen,
                    layoutType, adsDetail, listenerAds,
                    ReloadTrigger(screen, viewContain, reloadRunner, adsDetail)
                )
                // The result, which may be null, goes to the caller's onShowAd.
                onShowAd(adShow)
            } else {
                AppLogger.log("NativeAdsController_ rLod showNativeGAM s:", screen, ", onReload disable")
                // Removing first keeps only one pending retry on the container.
                viewContain.removeCallbacks(reloadRunner.element)
                viewContain.postDelayed(reloadRunner.element, 5000L)
            }
        }
    }
}
