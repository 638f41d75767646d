/*
 * Wraps an AdLoadListener for a custom AdMob native ad shown in a container, logging and
 * forwarding every load result. After a successful load with a reloadTime of at least 9500 ms, it
 * sets up a repeating reload. A Runnable kept in a shared Ref calls reloadCustomNativeAd. That
 * method asks the controller's AdMob part to show a new native ad while the container is shown,
 * and re-posts the Runnable after 5 seconds while it is not. Attach listeners and SdkExtensions
 * view lifecycle callbacks, all holding the same Ref, decide when the Runnable is queued or
 * removed.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AppLogger
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

class NativeAdReloadListener4(
    private val screen: String,
    private val listener: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val adsListener: AdStateController,
    private val onShowAd: (Any?) -> Unit,
) : AdLoadListener {
    override fun onAdFailedToLoad(reload: Boolean) {
        AppLogger.logParts("NativeAdsController_ rLod showCustomNativeAdMob s:" , screen, ", onReload")
        listener?.onAdFailedToLoad(reload)
    }
    override fun onAdLoaded(reload: Boolean) {
        AppLogger.logParts("NativeAdsController_ rLod showCustomNativeAdMob s:" , screen, ", onReload")
        listener?.onAdLoaded(reload)
        // A null reloadTime becomes 0, so no reload is set up. For example, 5000 skips it, while
        // 9500 or 12000 enables it.
        val reloadTime = adsDetail.reloadTime ?: 0L
        if (reloadTime >= 9500) {
            // The Ref lets the runnable, the listeners and the lifecycle actions share one
            // Runnable instance, which removeCallbacks must receive to cancel a post.
            val reloadRunner: Ref.ObjectRef<Runnable> = Ref.ObjectRef()
            // Holds the time of the last reload that actually tried to show an ad, and only
            // reloadCustomNativeAd writes it.
            val lastTimeCall = Ref.LongRef()

            reloadRunner.element = Runnable {
                reloadCustomNativeAd(screen,
                    container,
                    controller,
                    context,
                    trackingScreen,
                    reload,
                    layoutType,
                    adsDetail,
                    adsListener,
                    onShowAd,
                    reloadRunner,
                    lastTimeCall
                )
            }

            // Stop reloading once the container is detached
            if (!ViewCompat.isAttachedToWindow(container)) {
                container.removeCallbacks(reloadRunner.element)
                AdLog.d("NativeAdsController_ rLod showCustomNativeAdMob s:$screen, doOnDetach")
            } else {
                // Added only when the container is attached at this moment, so later attach
                // changes reach ViewAttachListener with the same Ref.
                container.addOnAttachStateChangeListener(
                    ViewAttachListener(container, container, reloadRunner, screen)
                )
            }

            // Schedule the reload once the container is attached
            if (ViewCompat.isAttachedToWindow(container)) {
                container.removeCallbacks(reloadRunner.element)
                try {
                    // reloadTime is non-null and at least 9500 here because the outer check needs
                    // it, so the 9500 fallback is not reached.
                    container.postDelayed(reloadRunner.element!!, adsDetail.reloadTime ?: 9500L)
                    AdLog.d("NativeAdsController_ rLod showNativeAdmobCustom s:$screen, doOnAttach")
                } catch (e: Throwable) {
                }
            } else {
                // When the container is not yet attached, queuing the first reload is left to this
                // listener until attachment.
                container.addOnAttachStateChangeListener(
                    AdmobCustomReloadOnAttachListener(container, container, reloadRunner, adsDetail, screen)
                )
            }

            // Registers two actions on the same container and Ref: one removes the runnable and
            // one re-posts it.
            SdkExtensions.addViewLifecycleCallback(context, RemoveCallbacksAction3(container, reloadRunner), ReloadRunnable2(container, reloadRunner, adsDetail))
        }
    }
    fun doNothing() {
    }

    fun reloadCustomNativeAd(
        screen: String,
        viewContain: ViewGroup,
        controller: NativeAdController,
        context: Context,
        trackingScreen: String,
        reload: Boolean,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        listenerAds: AdStateController,
        onShowAd: (Any?) -> Unit,
        reloadRunner: Ref.ObjectRef<Runnable>,
        lastTimeCall: Ref.LongRef
    ) {
        AdLog.d("NativeAdsController_ rLod showCustomNativeAdMob s:$screen, onReload")
        // isShown needs the container and all its ancestors visible and attached. While it is
        // false, the reload is deferred by re-posting every 5000 ms instead of showing an ad.
        if (viewContain.isShown) {
            try {
                lastTimeCall.element = System.currentTimeMillis()
            } catch (e: Throwable) {
            }
            // The new ad gets a NativeAdReloadListener2 bound to the same runner Ref, so the next
            // round can be scheduled from its result. Whatever showCustomNativeAds returns is
            // handed to onShowAd.
            val call = NativeAdController
                .getAdmobControllerOf(controller)
                .showCustomNativeAds(context, viewContain, screen, trackingScreen, layoutType, adsDetail, listenerAds,
                    NativeAdReloadListener2(viewContain, viewContain, reloadRunner, adsDetail, screen)
                )

            onShowAd.invoke(call)
        } else {
            AppLogger.logParts("NativeAdsController_ rLod showCustomNativeAdMob s:" , screen, ", onReload disable")
            viewContain.removeCallbacks(reloadRunner.element)
            viewContain.postDelayed(reloadRunner.element!!, 5_000)
        }
    }


}
