/*
 * Wraps an AdLoadListener so that, once a native AdMob ad has loaded, the ad in the container is
 * shown again on a schedule. onAdLoaded forwards the event, then builds a Runnable that
 * reschedules itself. It ties that Runnable to the container's attach state and registers it with
 * the context through jInternalComposeEvent. Load failures are only forwarded.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as AppLogger
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

internal class AdmobNativeReloadListener(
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


    fun noop() {

    }

    override fun onAdFailedToLoad(isCallTimeOut: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmob s:$screen, onAdFailedToLoad")
        adLoadListener?.onAdFailedToLoad(isCallTimeOut)
    }

    /**
     * Forwarding comes first, so the wrapped listener hears of the load even when reloading is
     * off.
     */
    override fun onAdLoaded(isMediation: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmob s:$screen, onAdLoaded")
        adLoadListener?.onAdLoaded(isMediation)

        // Reloading needs a reloadTime of at least 9500 ms, and null counts as 0. A value of null
        // or 9000 returns here, while 20000 goes on.
        if ((adsDetail.reloadTime ?: 0L) < 9500L) return
        // The Ref holders let the Runnable post itself, and let each callback below share the same
        // instance. lastTimeCall starts at 0, so the first run passes the throttle.
        val reloadRunner = Ref.ObjectRef<Runnable?>()
        val lastTimeCall = Ref.LongRef()
        // Re-shows the ad while the container is visible, at most once per 9.5 s
        reloadRunner.element = Runnable {
            AppLogger.logDebugIfEnabled(
                "NativeAdsController_ rLod showNativeAdmob s:$screen, onReload," +
                        "c=${controller.describe()}"
            )
            // isShown is false when the view or any ancestor is not VISIBLE, or when the view is
            // detached.
            if (viewContainer.isShown) {
                // For example, a run 4000 ms after the last show gives 4000 < 9500, so the run is
                // reposted for 9500 ms and nothing is shown.
                if (System.currentTimeMillis() - lastTimeCall.element < 9500L) {
                    viewContainer.postDelayed(reloadRunner.element, 9500L)
                    AppLogger.logDebugIfEnabled(
                        "NativeAdsController_" +
                                " rLod showNativeAdmob s:$screen," +
                                " doOnAttach block call so fast"
                    )
                    return@Runnable
                } else {
                    runCatching {
                        lastTimeCall.element = System.currentTimeMillis()
                    }
                }
                // Each show gets a new AdmobShowCallback that holds this same Runnable holder.
                val show = controller.admobController.showNativeAds(
                    context = cContext,
                    adLayoutView = viewContainer,
                    screen = screen,
                    trackingScreen = trackingScreen,
                    layoutType = layoutType,
                    adsDetail = adsDetail,
                    listener = adsListener,
                    adLoadListener = AdmobShowCallback(
                        screen, viewContainer, reloadRunner, adsDetail
                    )
                )
                showAds.invoke(show)
            } else {
                AppLogger.logDebugIfEnabled(
                    "NativeAdsController_ rLod showNativeAdmob s:$screen, onReload disable"
                )
                // Removing before posting leaves at most one pending copy, so a hidden container
                // is polled every 5000 ms.
                viewContainer.removeCallbacks(reloadRunner.element)
                viewContainer.postDelayed(reloadRunner.element, 5000L)
            }
        }
        // If the view is already detached, any pending run is dropped. Otherwise
        // NativeAdmobDetachListener receives the Runnable.
        if (!ViewCompat.isAttachedToWindow(viewContainer)) {
            viewContainer.removeCallbacks(reloadRunner.element)
            AppLogger.logDebugIfEnabled(
                "NativeAdsController_ rLod showNativeAdmob s:$screen, doOnDetach"
            )
        } else {
            viewContainer.addOnAttachStateChangeListener(
                NativeAdmobDetachListener(
                    viewContainer, viewContainer, reloadRunner, screen
                )
            )
        }

        // When the view is attached, the first run is posted after reloadTime, for example 20000
        // ms. Otherwise ReloadOnAttachListener4 gets the Runnable and adsDetail.
        if (ViewCompat.isAttachedToWindow(viewContainer)) {
            viewContainer.removeCallbacks(reloadRunner.element)
            runCatching {
                viewContainer.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
                AppLogger.logDebugIfEnabled(
                    "NativeAdsController_ rLod showNativeAdmobCustom s:$screen, doOnAttach"
                )
            }
        } else {
            viewContainer.addOnAttachStateChangeListener(
                ReloadOnAttachListener4(
                    viewContainer, viewContainer, reloadRunner, adsDetail,
                    screen

                )
            )
        }

        cContext.jInternalComposeEvent(
            lifecycleCallback = AdmobLoadedCallback(
                viewContainer,
                reloadRunner
            ),
            task = AdReloadTask(
                viewContainer,
                reloadRunner,
                adsDetail
            )
        )
    }
}
