/*
 * Does the same job for AppLovin MAX native ads as the AdMob reload listener does. After a load it
 * forwards the event. It then runs a self-posting Runnable that calls
 * maxController.showCustomNativeAds while the container is visible. The shared Runnable holder is
 * passed to the attach listeners, to each MaxShowCallback and to jInternalComposeEvent.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as AppLogger
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

internal class MaxNativeReloadListener(
    private val screen: String,
    private val adLoadListener: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val viewContainer: ViewGroup,
    private val cContext: Context,
    private val controller: NativeAdController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val adsListener: AdStateController,
    private val showAds: (Any?) -> Unit,
) : AdLoadListener {
    override fun onAdFailedToLoad(isCallTimeOut: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeMAX s:$screen, onAdFailedToLoad")
        adLoadListener?.onAdFailedToLoad(isCallTimeOut)
    }

    /**
     * The wrapped listener is told first, even when no reload will be set up.
     */
    override fun onAdLoaded(isMediation: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeMAX s:$screen, onAdLoaded")
        adLoadListener?.onAdLoaded(isMediation)

        // For example, a reloadTime of null (treated as 0) or 5000 ends here, while 15000 goes on
        // to schedule reloads.
        if ((adsDetail.reloadTime ?: 0L) < 9500L) return
        // The Runnable must look itself up through this holder to repost itself. lastTimeCall is 0
        // at first, so the first run is never throttled.
        val reloadRunner = Ref.ObjectRef<Runnable?>()
        val lastTimeCall = Ref.LongRef()
        // Re-shows the ad while the container is visible, at most once per 9.5 s
        reloadRunner.element = Runnable {
            AppLogger.logDebugIfEnabled(
                "NativeAdsController_ rLod showNativeMAX s:$screen, onReload," +
                        "c=${controller.describe()}"
            )
            if (viewContainer.isShown) {
                // For example, a run 3000 ms after the previous show is deferred by a full 9500
                // ms, not by the remaining 6500 ms.
                if (System.currentTimeMillis() - lastTimeCall.element < 9500L) {
                    viewContainer.postDelayed(reloadRunner.element, 9500L)
                    AppLogger.logDebugIfEnabled(
                        "NativeAdsController_ rLod showNativeMAX s:$screen, doOnAttach block call so fast"
                    )
                    return@Runnable
                } else {
                    runCatching {
                        lastTimeCall.element = System.currentTimeMillis()
                    }
                }
                // MaxShowCallback receives the same holder, so every show shares this one
                // Runnable.
                val show = controller.maxController.showCustomNativeAds(
                    context = cContext,
                    adLayoutView = viewContainer,
                    screen = screen,
                    trackingScreen = trackingScreen,
                    layoutType = layoutType,
                    adsDetail = adsDetail,
                    listener = adsListener,
                    adLoadListener = MaxShowCallback(
                        screen, viewContainer, reloadRunner, adsDetail
                    )
                )
                showAds.invoke(show)
            } else {
                AppLogger.logDebugIfEnabled(
                    "NativeAdsController_ rLod showNativeMAX s:$screen, onReload disable"
                )
                // Any pending copy is cleared before the repost, so hidden containers are checked
                // every 5000 ms without copies piling up.
                viewContainer.removeCallbacks(reloadRunner.element)
                viewContainer.postDelayed(reloadRunner.element, 5000L)
            }
        }
        // A detached container loses any pending run. An attached one gets
        // NativeMaxDetachListener2 holding the Runnable.
        if (!ViewCompat.isAttachedToWindow(viewContainer)) {
            viewContainer.removeCallbacks(reloadRunner.element)
            AppLogger.logDebugIfEnabled(
                "NativeAdsController_ rLod showNativeMAX s:$screen, doOnDetach"
            )
        } else {
            viewContainer.addOnAttachStateChangeListener(
                NativeMaxDetachListener2(
                    viewContainer, viewContainer, reloadRunner, screen
                )
            )
        }

        // The first run waits reloadTime, for example 15000 ms, when the view is attached.
        // Otherwise scheduling goes to MaxReloadOnAttachListener.
        if (ViewCompat.isAttachedToWindow(viewContainer)) {
            viewContainer.removeCallbacks(reloadRunner.element)
            runCatching {
                viewContainer.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
                AppLogger.logDebugIfEnabled(
                    "NativeAdsController_ rLod showNativeMAX s:$screen, doOnAttach"
                )
            }
        } else {
            viewContainer.addOnAttachStateChangeListener(
                MaxReloadOnAttachListener(
                    viewContainer, viewContainer, reloadRunner, adsDetail, screen
                )
            )
        }

        // MaxLoadedCallback and AdReloadRunnable both receive the Runnable holder for the
        // context's event hook.
        cContext.jInternalComposeEvent(
            lifecycleCallback = MaxLoadedCallback(
                viewContainer,
                reloadRunner
            ),
            task = AdReloadRunnable(
                viewContainer,
                reloadRunner,
                adsDetail
            )
        )
    }

    fun noop() {
    }

}
