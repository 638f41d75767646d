/*
 * Sets up periodic native ad reloading after a successful load. onAdLoaded forwards the result to
 * the listener, then builds one Runnable that calls showNativeAdView. The view attach and detach
 * hooks and the context's doOnDestroy hooks cancel or repost that Runnable on the container's
 * queue. showNativeAdView reloads through the AdMob controller while the container is shown, and
 * otherwise retries five seconds later.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger

internal class NativeAdReloadListener(
    private val listener: LoadCallbackForwarder?,
    private val detail: AdsDetail,
    private val group: ViewGroup,
    private val context: Context,
    private val screen: String,
    private val controller: NativeAdController,
    private val adScreen: String,
    private val layout: IkmWidgetAdLayout,
    private val listenerAds: ClickTrackingAdEventListener2,
    private val view: IkmNativeAdView,
    private val onShowAd: (Any?) -> Unit,
) : AdLoadListener {

    /**
     * Failures are only forwarded, so no reload is scheduled after them.
     */
    override fun onAdFailedToLoad(isBackupAd: Boolean) {
        listener?.onAdFailedToLoad(isBackupAd)
    }

    override fun onAdLoaded(isBackupAd: Boolean) {
        listener?.onAdLoaded(isBackupAd)
        // A null reloadTime counts as 0, so reloads are scheduled only for at least 9500 ms. For
        // example, 8000 stops here and 15000 continues.
        if ((detail.reloadTime ?: 0L) < 9500) return

        val lastTimeCall = Ref.LongRef()
        // The Ref lets the Runnable pass itself to showNativeAdView, and the cancel hooks read the
        // current instance.
        val reloadRunner: Ref.ObjectRef<Runnable?> = Ref.ObjectRef()
        reloadRunner.element = Runnable {
            showNativeAdView(
                screen, group, controller, context, adScreen, detail, layout,
                listenerAds, view, onShowAd, reloadRunner, lastTimeCall,
            )
        }
        group.doOnDetach {
            // Leaving the window drops the queued reload so it cannot fire for a detached view.
            group.removeCallbacks(reloadRunner.element)
            AdLog.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdView s:" + screen + ", doOnDetach")
        }
        group.doOnAttach {
            // Removing first means repeated attaches still leave only one queued copy.
            group.removeCallbacks(reloadRunner.element)
            try {
                group.postDelayed(
                    reloadRunner.element,
                    detail.reloadTime ?: 9500L,
                )
                AdLog.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmobCustom s:" + adScreen + ", doOnAttach")
            } catch (e: Throwable) {
            }
        }
        // The first action only cancels the queued reload. The second cancels it and queues it
        // again after reloadTime, again leaving one copy.
        context.doOnDestroy({
            group.removeCallbacks(reloadRunner.element)
        }) {
            group.removeCallbacks(reloadRunner.element)
            group.postDelayed(reloadRunner.element, detail.reloadTime ?: 9500L)
        }
    }

    companion object {
        fun noOp() {}

        /**
         * Runs one reload tick. For example, with reloadTime 15000 the first tick comes 15 s after
         * attach. If the container is hidden then, the tick reschedules itself every 5000 ms until
         * the container is shown.
         */
        internal fun showNativeAdView(
            trackingScreen: String,
            viewContain: ViewGroup,
            controller: NativeAdController,
            activity: Context,
            screen: String,
            adsDetail: AdsDetail,
            adLayout: IkmWidgetAdLayout,
            listenerAds: ClickTrackingAdEventListener2,
            adView: IkmNativeAdView,
            onShowAd: (Any?) -> Unit,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            lastTimeCall: Ref.LongRef,
        ) {
            AdLog.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdView s:" + trackingScreen + ", onReload")
            if (viewContain.isShown) {
                try {
                    // Records the time of this reload attempt in the shared holder.
                    lastTimeCall.element = System.currentTimeMillis()
                } catch (e: Throwable) {
                }
                val admobCustomAdsLoader = controller.admobController
                // Passes true as the last argument and hands the loader's return value to
                // onShowAd. NativeAdLoadCallback2 receives the container, reloadRunner and the
                // detail.
                onShowAd.invoke(
                    admobCustomAdsLoader.showNativeAdView(
                        activity, viewContain, screen, adsDetail, adLayout,
                        listenerAds, NativeAdLoadCallback2(trackingScreen, viewContain, reloadRunner, adsDetail), adView, true,
                    )
                )
            } else {
                AdsLogger.logDebug("NativeAdsController_ rLod showNativeAdView s:", trackingScreen, ", onReload disable")
                // Removing before posting keeps a single pending retry.
                viewContain.removeCallbacks(reloadRunner.element)
                viewContain.postDelayed(reloadRunner.element, 5000L)
            }
        }
    }
}
