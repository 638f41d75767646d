/*
 * Acts as the fallback when the primary native ad fails. It reads the backup network from the core
 * ads config and starts a default native load on that network's controller, passing a listener
 * that can show the result in the container. On success it runs the pending callback once and then
 * clears it.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import adlistener.AdListener2
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref
import app.controller.CoreController

/**
 * Most fields are only passed on to the fallback listeners. The AdMob listener also gets
 * layoutType and onShowAd, and the Ad Manager listener gets neither.
 */
class BackupNativeAdLoader(
    private val controller: NativeAdController,
    private val context: Context,
    private val nativeLoader: ClickAdsCallback,
    private val screen: String,
    private val listener: AdListener2,
    private val trackingListener: CustomLayoutAdCallback,
    private val container: ViewGroup,
    private val trackingScreen: String,
    private val widgetLayout: IkmWidgetAdLayout,
    private val callback: AdLoadCallback3,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val onShowAd: (Any?) -> Unit,
    private val pendingCallback: Ref.ObjectRef<(() -> Unit)?>
) : AdsLoadListener {

    override fun onAdFailedToLoad(isPreload: Boolean) {
        // The config is read on every failure, so a change to otherNativeAds takes effect on the
        // next failed load.
        val backupSetting = CoreController.Companion.getAdsConfig().otherNativeAds

        // The match is on the network's string value. A value that is neither AdMob nor Ad Manager
        // falls to the else branch.
        when (backupSetting.adsNetwork) {
            AdsName.AD_MOB.value -> {
                val fallbackListener = NativeAdMobFallbackListener(
                    context,
                    container,
                    nativeLoader,
                    trackingListener,
                    callback,
                    listener,
                    adsDetail,
                    layoutType,
                    controller,
                    widgetLayout,
                    screen,
                    trackingScreen,
                    onShowAd
                )
                // The load uses the same nativeLoader callback as the primary attempt, with the
                // AdMob fallback listener as its load listener.
                controller.admobController.loadDefaultAd3(context, nativeLoader, fallbackListener)
            }
            AdsName.AD_MANAGER.value -> {
                val fallbackListener = NativeAdManagerFallbackListener(
                    screen,
                    listener,
                    controller,
                    trackingListener,
                    context,
                    container,
                    trackingScreen,
                    widgetLayout,
                    adsDetail,
                    nativeLoader,
                    callback
                )
                // This branch is the same as the AdMob path, but on the Ad Manager controller.
                controller.gamController.loadDefaultAd(context, nativeLoader, fallbackListener)
            }
            else -> {
                AdLog.logDebugIfEnabled("NativeAdsController_ loadBackup1, no ad to show")
                // With no supported backup network, the caller's listener is told the load failed.
                listener.onAdsLoadFail()
            }
        }
    }

    override fun onAdLoaded(isPreload: Boolean) {
        // The callback is cleared after it runs, so a second success does not run it again.
        pendingCallback.element?.invoke()
        pendingCallback.element = null
    }
}
