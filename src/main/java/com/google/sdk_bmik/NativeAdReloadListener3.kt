/*
 * Forwards load results to the optional delegate. After a successful load whose reloadTime is at
 * least 9500 ms, it sets up periodic reloading of a custom native ad into the container. A single
 * Runnable, held in a shared reference, is posted on the container, removed on detach, and
 * rescheduled on attach and through the context's lifecycle hook. Each run either shows a new ad
 * (passing a callback that can chain the next reload) or retries after 5 s while the container is
 * hidden.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

class NativeAdReloadListener3(
    private val screen: String,
    val delegate: AdsLoadListener?,
    val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val adsListener: AdStateController,
    private val onShowAd: (Any?) -> Unit
) : AdsLoadListener {

    override fun onAdFailedToLoad(isPreload: Boolean) {
        AdsLogger.logParts("NativeAdsController_ rLod showCustomNativeMAX s:", screen, ", onReload")
        delegate?.onAdFailedToLoad(isPreload)
    }

    override fun onAdLoaded(isPreload: Boolean) {
        AdsLogger.logParts("NativeAdsController_ rLod showCustomNativeMAX s:", screen, ", onReload")
        // The delegate is told before any reload is set up, even when reloading is off.
        delegate?.onAdLoaded(isPreload)

        // A null reloadTime counts as 0, so no reload is set up. For example, 5000 returns here,
        // while 9500 or more continues.
        if ((adsDetail.reloadTime ?: 0L) < 9500L) return

        // The Runnable is held in a reference so that it can pass itself on to reload callbacks,
        // and so that every listener removes the same instance.
        val reloadRunner = Ref.ObjectRef<Runnable>()
        // This value is shared with each run, which stores the time of its last show in it.
        val lastTimeCall = Ref.LongRef()

        reloadRunner.element = Runnable {
            reloadCustomNative(
                screen,
                container,
                controller,
                context,
                trackingScreen,
                isPreload,
                layoutType,
                adsDetail,
                adsListener,
                onShowAd,
                reloadRunner,
                lastTimeCall
            )
        }

        // Stop reloading once the container is detached (immediately if it is not attached)
        if (!ViewCompat.isAttachedToWindow(container)) {
            // When the container is not attached, no detach listener is registered, only pending
            // runs are removed.
            container.removeCallbacks(reloadRunner.element)
            AdLog.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeMAX s:$screen, doOnDetach")
        } else {
            container.addOnAttachStateChangeListener(
                ViewDetachListener3(
                    container,
                    container,
                    reloadRunner,
                    screen,
                )
            )
        }

        // Schedule first reload once the container is attached
        if (ViewCompat.isAttachedToWindow(container)) {
            // Removing the Runnable before posting keeps at most one copy queued on the container.
            container.removeCallbacks(reloadRunner.element)
            try {
                // Past the earlier check, reloadTime is at least 9500, so the fallback applies
                // only if it now reads null.
                val interval = adsDetail.reloadTime ?: 9500L
                container.postDelayed(reloadRunner.element, interval)
                AdLog.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeMAX s:$screen, doOnAttach")
            } catch (ignore: Throwable) {
            }
        } else {
            // When the container is not yet attached, the first run is left to the attach
            // listener, which gets adsDetail for the interval.
            container.addOnAttachStateChangeListener(ReloadOnAttachListener(
                container,
                container,
                reloadRunner,
                adsDetail,
                screen,
            ))
        }

        // Both actions share the same container and Runnable, so lifecycle events can cancel or
        // reschedule the very run posted above.
        context.addViewLifecycleCallback(
            RemoveRunnableAction(container, reloadRunner),
            ReloadScheduleAction(
                container,
                reloadRunner,
                adsDetail
            )
        )
    }

    companion object {
        fun noOp() {}
        fun reloadCustomNative(
            screen: String,
            viewContain: ViewGroup,
            controller: NativeAdController,
            activity: Context,
            trackingScreen: String,
            isPreload: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            listenerAds: AdStateController,
            onShowAd: (Any?) -> Unit,
            reloadRunner: Ref.ObjectRef<Runnable>,
            lastTimeCall: Ref.LongRef
        ) {
            AdLog.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeMAX s:$screen, onReload")
            // isShown is false when the view or any of its ancestors is not visible, or when it is
            // not attached to a window.
            if (viewContain.isShown) {
                try {
                    lastTimeCall.element = System.currentTimeMillis()
                } catch (ignore: Throwable) {
                }
                // The value returned by showNativeAdsInLayout goes to onShowAd. The show callback
                // receives reloadRunner so that it can post the next reload.
                onShowAd.invoke(
                    NativeAdController.getCoreDelegate(controller).showNativeAdsInLayout(
                        activity,
                        viewContain,
                        screen, trackingScreen,
                        layoutType, adsDetail, listenerAds,
                        ReloadAfterShowCallback(
                            screen,
                            viewContain,
                            reloadRunner,
                            adsDetail
                        )
                    )
                )
            } else {
                // Container not visible: retry later
                AdsLogger.logParts(
                    "NativeAdsController_ rLod showCustomNativeMAX s:",
                    screen,
                    ", onReload disable"
                )
                viewContain.removeCallbacks(reloadRunner.element)
                // The retry interval is a fixed 5000 ms, shorter than the minimum reloadTime of
                // 9500 ms. The earlier remove keeps only one retry queued.
                viewContain.postDelayed(reloadRunner.element, 5_000)
            }
        }
    }

}
