/*
 * Wraps a banner load listener and, when the reload delay is at least 9500 ms, keeps the banner
 * reloading while its container is on screen. After each load, a self-referencing Runnable is
 * built. Attach and detach hooks, plus lifecycle callbacks, post it to the container or remove it.
 * Each run reloads only when the container is shown; otherwise it checks again in 5 seconds.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef

class BannerReloadListener3(
    private val delegate: AdLoadListener?,
    private val delay: Long,
    private val container: ViewGroup?,
    private val context: Context,
    private val screen: String,
    private val loader: AdLoadGroup,
    private val adsDetail: AdsDetail,
    private val adsListener: AdStateController
) : AdLoadListener {
    /**
     * Failures are only forwarded; no reload is scheduled for them.
     */
    override fun onAdFailedToLoad(isLoadedOrFailed: Boolean) {
        delegate?.onAdFailedToLoad(isLoadedOrFailed)
    }

    override fun onAdLoaded(isLoadedOrFailed: Boolean) {
        delegate?.onAdLoaded(isLoadedOrFailed)
        // Example: a delay of 10000 turns reloads on, while 9000 leaves the banner as it was
        // loaded.
        if (delay >= 9500L) {
            val lastTimeCall = LongRef()
            // Holds the Runnable so that the Runnable itself and the hooks below all remove or
            // repost the same instance.
            val runnableRef = ObjectRef<Runnable?>()
            runnableRef.element = Runnable {
                reloadBannerAd(
                        screen,
                        container,
                        loader,
                        context,
                        adsDetail,
                        adsListener,
                        runnableRef,
                        lastTimeCall,
                        delay
                )
            }

            // doOnDetach and doOnAttach each fire once. If the container is already attached, the
            // attach action runs at once and the detach action waits for detachment.
            container?.doOnDetach { view ->
                view.removeCallbacks(runnableRef.element)
                Logger.logDebug("BaseBannerAds BannerGam rLod showAds s:$screen, doOnDetach")
            }

            container?.doOnAttach { view ->
                val screenRef = screen
                // Removing first keeps only one pending copy; the first reload then runs 2 seconds
                // after attach.
                view.removeCallbacks(runnableRef.element)
                runCatching {
                    view.postDelayed(runnableRef.element, 2000L)
                    Logger.logDebug("BaseBannerAds BannerGam rLod showAds s:$screenRef, doOnAttach")
                }
            }

            // Both lifecycle actions share runnableRef, so they act on the same Runnable that is
            // posted here.
            SdkExtensions.addViewLifecycleCallback(
                    context,
                    RemoveCallbackAction2(container, runnableRef),
                    RepostRunnableAction(container, runnableRef, delay)
            )
        }
    }

    private companion object {
        fun noOp() = Unit
        fun reloadBannerAd(
            screen: String,
            container: ViewGroup?,
            loader: AdLoadGroup,
            context: Context,
            adsDetail: AdsDetail,
            adsListener: AdStateController,
            runnableRef: ObjectRef<Runnable?>,
            lastTimeCall: LongRef,
            delay: Long
        ) {
            Logger.logDebug("BaseBannerAds BannerGam rLod showAds s:$screen, onReload start")
            if (container?.isShown == true) {
                runCatching {
                    // Records the reload time in lastTimeCall, a LongRef created anew for each
                    // onAdLoaded call.
                    lastTimeCall.element = System.currentTimeMillis()
                }
                loader.loadBannerAd(context, container, screen, adsDetail, adsListener, BannerReloadCallback(screen, container, runnableRef, delay))
            } else {
                Logger.logDebug("BaseBannerAds BannerGam rLod showAds s:$screen, onReload disable")
                container?.removeCallbacks(runnableRef.element)
                // A hidden container is polled every 5 seconds instead of being reloaded, and
                // removing callbacks first avoids stacking duplicates.
                container?.postDelayed(runnableRef.element, 5000L)
            }
        }
    }
}
