/*
 * Wraps a delegate load listener for a widget ad and, after a successful load, refreshes that ad
 * on a timer through the Max controller. onAdLoaded creates one reload Runnable in a Ref, and the
 * same Ref is passed to the detach and attach listeners, the lifecycle callbacks and each
 * ReloadMaxListener, so they all target the same queued Runnable. A run reshows the ad only while
 * the container is shown; otherwise it tries again 5 seconds later. Scheduling begins immediately
 * when the container is attached, and otherwise waits for attachment.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NativeAdController as NativeAdsController
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref

class MaxCustomLoadListener(
    private val screenName: String,
    private val delegate: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdsController,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adsListener: AdStateController,
    private val onShowAd: (Any?) -> Unit
) : AdLoadListener {

    /**
     * Only logging and forwarding happen here, and no reload timer is created.
     */
    override fun onAdFailedToLoad(e: Boolean) {
        AdLog.logDebugIfEnabled(
            "NativeAdsController_ rLod showNativeMAXCustom s:$screenName, onAdFailedToLoad"
        )
        delegate?.onAdFailedToLoad(e)
    }

    /**
     * The delegate is notified before any scheduling. Example: a reloadTime of 10000 posts the
     * first run after 10000 ms, while 9000 or null stops at the threshold check.
     */
    override fun onAdLoaded(bl: Boolean) {
        AdLog.logDebugIfEnabled(
            "NativeAdsController_ rLod showNativeMAXCustom s:$screenName, onAdLoaded"
        )
        delegate?.onAdLoaded(bl)

        // Periodic reloading is only scheduled for intervals of at least 9.5 seconds
        if ((adsDetail.reloadTime ?: 0L) < 9500L) return

        // The Ref lets the Runnable reach itself for reposting and gives each listener the
        // identical object to pass to removeCallbacks.
        val reloadRunner = Ref.ObjectRef<Runnable?>()
        val lastTimeCall = Ref.LongRef()
        reloadRunner.element = Runnable {
            AdLog.logDebugIfEnabled(
                "NativeAdsController_ rLod showNativeMAXCustom s:$screenName, onReload"
            )
            // When the container or an ancestor is hidden or detached, isShown is false and no
            // show call is made.
            if (container.isShown) {
                runCatching { lastTimeCall.element = System.currentTimeMillis() }
                // onShowAd receives the value returned by showWidgetAds, and the next
                // ReloadMaxListener shares reloadRunner.
                onShowAd.invoke(
                    NativeAdsController.getMaxControllerOf(controller).showWidgetAds(
                        activity = context,
                        viewContain = container,
                        origin = screenName,
                        remoteConfigKey = trackingScreen,
                        adCardLayout = adLayout,
                        adDetail = adsDetail,
                        preventDuplicatedAd = adsListener,
                        delegate = ReloadMaxListener(screenName, container, reloadRunner, adsDetail)
                    )
                )
            } else {
                AdLog.logDebugIfEnabled(
                    "NativeAdsController_ rLod showNativeMAXCustom s:$screenName, onReload disable"
                )
                // Retry later while the container is hidden
                container.removeCallbacks(reloadRunner.element)
                // Calling removeCallbacks before posting leaves at most one queued copy.
                container.postDelayed(reloadRunner.element, 5000L)
            }
        }

        // If the container is detached at this moment, pending runs are dropped and no detach
        // listener is registered.
        if (!ViewCompat.isAttachedToWindow(container)) {
            container.removeCallbacks(reloadRunner.element)
            AdLog.logDebugIfEnabled(
                "NativeAdsController_ rLod showNativeMAXCustom s:$screenName, doOnDetach"
            )
        } else {
            // For an attached container, the detach listener gets the same Ref so that it can act
            // on the queued reload.
            container.addOnAttachStateChangeListener(
                NativeMaxDetachListener(container, container, reloadRunner, screenName)
            )
        }

        // This check picks the start mode: wait for an attach event, or post right away.
        if (!ViewCompat.isAttachedToWindow(container)) {
            container.addOnAttachStateChangeListener(
                NativeMaxAttachListener(container, container, reloadRunner, adsDetail, screenName)
            )
        } else {
            container.removeCallbacks(reloadRunner.element)
            // Any exception from postDelayed is swallowed here, and the log line runs only when
            // posting succeeds.
            runCatching {
                container.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
                AdLog.logDebugIfEnabled(
                    "NativeAdsController_ rLod showNativeMAXCustom s:$screenName, doOnAttach"
                )
            }
        }

        // Both lifecycle callbacks work on the shared reloadRunner through the context.
        SdkExtensions.addViewLifecycleCallback(
            context,
            DetachedReloadCanceller(container, reloadRunner),
            ResetReloadTimerAlt(container, reloadRunner, adsDetail)
        )
    }

    companion object {
        fun noOp() = Unit
    }
}
