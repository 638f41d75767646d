/*
 * Forwards load results to an optional delegate. After a successful load with a reload time of at
 * least 9500 ms, it schedules repeated reloads on the container. One runnable, held in a shared
 * ref, is posted with postDelayed: detach and the first lifecycle callback remove it, while attach
 * and the second lifecycle callback re-post it. Each run shows a custom native ad through the MAX
 * controller when the container is shown, and otherwise retries after 5000 ms.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as AppLogger
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as LogUtils

class NativeAdsReloader(
    private val screen: String,
    private val delegate: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val listenerAds: AdStateController,
    private val onShowAd: (Any?) -> Unit,
) : AdLoadListener {

    override fun onAdFailedToLoad(isAdMod: Boolean) {
        LogUtils.logJoined("NativeAdsController_ rLod showCustomNativeGAM s:", screen, ", onReload")
        delegate?.onAdFailedToLoad(isAdMod)
    }

    override fun onAdLoaded(isAdMod: Boolean) {
        LogUtils.logJoined("NativeAdsController_ rLod showCustomNativeGAM s:", screen, ", onReload")
        delegate?.onAdLoaded(isAdMod)
        // A missing reload time counts as 0, so reloading stays off unless it is set to 9500 or
        // more. For example, 8000 returns here, while 10000 schedules reloads.
        val reloadTime = adsDetail.reloadTime ?: 0L
        if (reloadTime < 9500) return
        // The runnable passes this ref to reloadNativeAd, which re-posts it, so the ref is created
        // before the runnable is assigned into it.
        val reloadRunnable = Ref.ObjectRef<Runnable?>()
        val lastTimeCall = Ref.LongRef()
        reloadRunnable.element = Runnable {
            reloadNativeAd(
                screen,
                container,
                controller,
                context,
                trackingScreen,
                isAdMod,
                layoutType,
                adsDetail,
                listenerAds,
                onShowAd,
                reloadRunnable,
                lastTimeCall
            )
        }

        container.doOnDetach {
            container.removeCallbacks(reloadRunnable.element)
            AppLogger.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, doOnDetach")
        }
        container.doOnAttach {
            // Removing before posting keeps a second copy of the runnable from being queued.
            container.removeCallbacks(reloadRunnable.element)
            runCatching {
                // The 9500 fallback never applies here, because a null reload time has already
                // returned above.
                container.postDelayed(reloadRunnable.element, adsDetail.reloadTime ?: 9500L)
                AppLogger.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, doOnAttach")
            }
        }

        context.addViewLifecycleCallback({
            container.removeCallbacks(reloadRunnable.element)
        }) {
            container.removeCallbacks(reloadRunnable.element)
            container.postDelayed(reloadRunnable.element, adsDetail.reloadTime ?: 9500L)
        }
    }

    companion object {
        @JvmStatic
        fun reloadNativeAd(
            screen: String,
            viewContain: ViewGroup,
            controller: NativeAdController,
            activity: Context,
            trackingScreen: String,
            isAdMod: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            listenerAds: AdStateController,
            onShowAd: (Any?) -> Unit,
            reloadRunnable: Ref.ObjectRef<Runnable?>,
            lastTimeCall: Ref.LongRef
        ) {
            AppLogger.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, onReload")
            // isShown is true only if the container and all its ancestors are visible and
            // attached. When it is false, the same runnable is re-posted after 5000 ms, so the
            // check repeats until the view shows.
            if (viewContain.isShown) {
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }
                val resultLoadCustomShow = controller.maxController.showCustomNativeAd(
                    activity,
                    viewContain,
                    screen,
                    trackingScreen,
                    layoutType,
                    adsDetail,
                    listenerAds,
                    NativeAdCallbackHolder(
                        screen, viewContain, reloadRunnable, adsDetail
                    )
                )
                onShowAd(resultLoadCustomShow)
            } else {
                LogUtils.logJoined("NativeAdsController_ rLod showCustomNativeGAM s:", screen, ", onReload disable")
                viewContain.removeCallbacks(reloadRunnable.element)
                viewContain.postDelayed(reloadRunnable.element, 5000L)
            }
        }

        @JvmStatic
        fun noOp() {
        }
    }
}
