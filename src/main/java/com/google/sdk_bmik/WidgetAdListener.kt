/*
 * Load listener for a widget native ad. A failure hands every captured view, loader and listener
 * to NativeAdsController.loadBackupNativeLayout. A success logs and runs the pending widget reload
 * timer once.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NativeAdController as NativeAdsController
import android.content.Context
import android.view.ViewGroup
import callback.WidgetAdsCallback
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlin.jvm.internal.Ref
import adlistener.AdListener2
import logging.LogHelper

public final class WidgetAdListener(
    val adsController: NativeAdsController,
    val activity: Context,
    val gamTotalLoader: GamTotalLoader,
    val adsSource: String,
    finalListener: WidgetAdsCallback,
    val gamWidgetLoader: AdCallbackForwarder,
    val viewAdsHolder: ViewGroup,
    val trackingScreen: String,
    val widgetAds: IkmWidgetAdLayout,
    val widgetAdView: IkmWidgetAdView,
    val visibilityListener: AdViewVisibilityListener,
    val currentAds: AdsDetail,
    val timerReloadWidget: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {
    /**
     * The WidgetAdsCallback is stored as an AdListener2, which compiles only if it is a subtype.
     * This is the listener the backup layout receives.
     */
    val finalListener: AdListener2 = finalListener

    override fun onAdFailedToLoad(isReload: Boolean) {
        // isReload is ignored, so first loads and reloads fall back the same way.
        NativeAdsController.loadBackupNativeLayout(activity, viewAdsHolder, gamTotalLoader, gamWidgetLoader, visibilityListener, finalListener, currentAds, adsController, widgetAds, widgetAdView, adsSource, trackingScreen)
    }

    override fun onAdLoaded(isReload: Boolean) {
        LogHelper.log("NativeAdsController_ showNativeAds s:", adsSource, ",AD_MAX load and show ad: loaded")
        // The timer function is read, run if present, then cleared. A second onAdLoaded therefore
        // does nothing until timerReloadWidget is set again.
        val reloadTimer = timerReloadWidget.element
        if (reloadTimer != null) {
            reloadTimer.invoke()
        }
        timerReloadWidget.element = null
    }
}
