/*
 * Forwards banner load results to an optional listener and, after a successful load, sets up
 * periodic banner reloading tied to the container view. Reloading is only set up when the interval
 * is at least 9500 ms. A single Runnable, held in a Ref, is shared by the reload function, the
 * attach/detach hooks, the view lifecycle callback and the BannerReloadListener passed to each
 * reload. Each hook removes pending copies of that Runnable before posting it, so at most one copy
 * should be queued on the container at a time.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AppLogger

class BannerReloadListener2(
    private val listener: AdLoadListener?,
    private val reloadTime2: Long,
    private val bannerLayout: ViewGroup?,
    private val context: Context,
    private val screenName: String,
    private val bannerAdsLoader: BannerAdsMob,
    private val bannerAdDetail: AdsDetail,
    private val adStateListener: AdStateController
) : AdLoadListener {

    /**
     * The loaded flag is forwarded unchanged before any reload scheduling happens.
     */
    override fun onAdLoaded(z: Boolean) {
        listener?.onAdLoaded(z)

        val reloadTime = reloadTime2
        val containerRef = bannerLayout
        val activity = context
        val adTag = screenName
        val loader = bannerAdsLoader
        val adDetail = bannerAdDetail
        val stateListener = adStateListener

        // An interval of 5000 ms sets up no reloading at all, while 30000 ms sets up the hooks
        // below.
        if (reloadTime >= 9500L) {
            // time of the last reload that found the banner visible
            var timeSpent = 0L
            // The Ref lets onReload refer to the Runnable before it is assigned below. It also
            // hands the same holder to BannerReloadListener, so later calls reschedule this same
            // Runnable.
            val reloadRunnable = Ref.ObjectRef<Runnable?>()

            fun onReload(
                reloadTime: Long,
            ) {
                AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob rLod showAds s:" + adTag + ", onReload start")
                // A new banner is only requested when the container exists and isShown. Otherwise
                // the attempt is skipped and polled again.
                if (containerRef != null && containerRef.isShown) {
                    kotlin.runCatching {
                        timeSpent = System.currentTimeMillis()
                    }
                    loader.showBannerAds(
                        activity,
                        containerRef,
                        adTag,
                        adDetail,
                        stateListener,
                        BannerReloadListener(adTag, containerRef, reloadRunnable, reloadTime)
                    )
                } else {
                    AppLogger.log("BaseBannerAds BannerAdsMob rLod showAds s:", adTag, ", onReload disable")
                    // The pending copy is removed before posting, so a hidden banner is re-checked
                    // every 5000 ms rather than piling up runnables.
                    containerRef?.removeCallbacks(reloadRunnable.element)
                    containerRef?.postDelayed(reloadRunnable.element, 5000L)
                }
            }

            reloadRunnable.element =
                Runnable {
                    onReload(
                        reloadTime,
                    )
                }

            // Detaching the container cancels any pending reload.
            containerRef?.doOnDetach { viewToUse ->
                viewToUse.removeCallbacks(reloadRunnable.element)
                AdLog.logDebugIfEnabled(
                    "BaseBannerAds BannerAdsMob rLod showAds s:" + adTag + ", doOnDetach"
                )
            }

            // androidx doOnAttach runs immediately if the view is already attached, so the first
            // reload check happens 2000 ms after setup in that case, rather than after the full
            // interval.
            containerRef?.doOnAttach { containerView ->
                containerView.removeCallbacks(reloadRunnable.element)
                kotlin.runCatching {
                    containerView.postDelayed(reloadRunnable.element, 2000L)
                    AdLog.logDebugIfEnabled(
                        "BaseBannerAds BannerAdsMob rLod showAds s:" + adTag + ", doOnAttach"
                    )
                }
            }

            // The first lambda only cancels the pending reload. The second cancels it and then
            // posts it again after the full reloadTime.
            SdkExtensions.addViewLifecycleCallback(
                activity,
                {
                    containerRef?.removeCallbacks(reloadRunnable.element)
                },
                {
                    containerRef?.removeCallbacks(reloadRunnable.element)
                    containerRef?.postDelayed(reloadRunnable.element, reloadTime)
                }
            )
        }
    }

    /**
     * Failures are only forwarded; no reload is scheduled for them.
     */
    override fun onAdFailedToLoad(z: Boolean) {
        listener?.onAdFailedToLoad(z)
    }

    companion object {
        @JvmStatic
        fun doNothing() { }
    }
}
