/*
 * Wraps a native ad load listener: both outcomes are logged and forwarded to the delegate, and a
 * successful load with a reloadTime of at least 9500 ms also sets up periodic reloading. The
 * reload Runnable is posted on the container's message queue and follows its lifecycle: attach
 * schedules it, while detach and the onDestroyed callback cancel it, and a reload event from
 * SdkExtensions reschedules it. reloadNativeAd, run by that Runnable, shows a new GAM ad when the
 * container is visible and otherwise checks again after five seconds.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AppLogger

class NativeReloadCallback(
    private val screenName: String,
    private val delegate: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val adsController: NativeAdController,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val listener: AdStateController,
    private val onShowAd: (Any?) -> Unit
) : AdLoadListener {

    override fun onAdFailedToLoad(p0: Boolean) {
        AppLogger.log("NativeAdsController_ rLod showNativeGAMCustom s:", screenName, ", onAdFailedToLoad")
        delegate?.onAdFailedToLoad(p0)
    }

    override fun onAdLoaded(p0: Boolean) {
        AppLogger.log("NativeAdsController_ rLod showNativeGAMCustom s:", screenName, ", onAdLoaded")
        delegate?.onAdLoaded(p0)
        // A null reloadTime counts as 0 and disables reloading; for example, 9000 sets nothing up,
        // while 10000 posts a reload 10000 ms after attach.
        val reloadTime = adsDetail.reloadTime ?: 0L
        if (reloadTime >= 9500L) {
            // The Runnable is held in a Ref so that it can pass itself to reloadNativeAd, which
            // needs that same instance to remove and repost it.
            val reloadRunner = Ref.ObjectRef<Runnable?>()
            val lastTimeCall = Ref.LongRef()
            reloadRunner.element = Runnable {
                reloadNativeAd(
                    screenName,
                    container,
                    adsController,
                    context,
                    trackingScreen,
                    adLayout,
                    adsDetail,
                    listener,
                    onShowAd,
                    reloadRunner,
                    lastTimeCall
                )
            }

            // Cancels the pending reload when the container leaves its window; doOnDetach fires
            // only once.
            container.doOnDetach {
                container.removeCallbacks(reloadRunner.element)
                AdLog.logDebugIfEnabled(buildString { append("NativeAdsController_ rLod showNativeGAMCustom s:").append(screenName).append(", doOnDetach") })
            }

            // doOnAttach runs once, right away if the container is already attached, so this
            // usually posts the first reload; removing first leaves a single pending copy.
            container.doOnAttach {
                container.removeCallbacks(reloadRunner.element)
                try {
                    container.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
                    AdLog.logDebugIfEnabled(buildString { append("NativeAdsController_ rLod showNativeGAMCustom s:").append(screenName).append(", doOnAttach") })
                } catch (ignored: Throwable) {
                }
            }

            // Each lifecycle callback removes the runner before any repost, so a reload event
            // restarts the full delay instead of adding a second timer.
            SdkExtensions.addViewLifecycleCallback(
                ctx = context,
                onDestroyed = {
                    try {
                        container.removeCallbacks(reloadRunner.element)
                    } catch (ignored: Throwable) {
                    }
                },
                onReloadAds = {
                    try {
                        container.removeCallbacks(reloadRunner.element)
                        container.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
                    } catch (ignored: Throwable) {
                    }
                }
            )
        }
    }

    companion object {
        fun noop() {}

        fun reloadNativeAd(
            s: String,
            container: ViewGroup,
            adsController: NativeAdController,
            ctx: Context,
            trackingScreen: String,
            adLayout: IkmWidgetAdLayout,
            adsDetail: AdsDetail,
            listener: AdStateController,
            onShowAd: (Any?) -> Unit,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            lastTimeCall: Ref.LongRef
        ) {
            AdLog.logDebugIfEnabled(buildString { append("NativeAdsController_ rLod showNativeGAMCustom s:").append(s).append(", onReload") })
            // isShown is false when the container or any ancestor is not visible or is not
            // attached, so a hidden slot polls every 5000 ms instead of loading.
            if (container.isShown) {
                try {
                    lastTimeCall.element = System.currentTimeMillis()
                } catch (ignored: Throwable) {
                }

                // This branch does not repost the runner itself; reloadRunner goes to
                // ReloadCallback, and the value returned by showNativeAds is passed to onShowAd.
                adsController.gamController.showNativeAds(
                    activity = ctx,
                    container = container,
                    screenName = s,
                    trackingScreen = trackingScreen,
                    adLayout = adLayout,
                    adsDetail = adsDetail,
                    listener = listener,
                    delegate = ReloadCallback(s, container, reloadRunner, adsDetail)
                ).also(onShowAd)
            } else {
                AppLogger.log("NativeAdsController_ rLod showNativeGAMCustom s:", s, ", onReload disable")
                container.removeCallbacks(reloadRunner.element)
                container.postDelayed(reloadRunner.element, 5000L)
            }
        }

    }

}
