/*
 * Handles the result of a native ad request: it runs a one-shot callback on success and picks a
 * backup network on failure. The backup network comes from the current config's otherNativeAds.
 * AD_MOB sends a new request through the controller's AdMob side with a
 * NativeAdMobFallbackListener, and AD_MANAGER goes through its Ad Manager side with a
 * NativeAdManagerFallbackListener. Any other value ends in onAdsLoadFail on the outer listener.
 * Most constructor fields are only handed on to those fallback listeners.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NativeAdController as NativeAdsController
import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import android.content.Context
import android.view.ViewGroup
import adlistener.AdListener2 as AdsLoadCallback
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import app.controller.CoreController
import kotlin.jvm.internal.Ref

class NativeBackupAdListener(
    private val controller: NativeAdsController,
    private val context: Context,
    private val loaderHelper: ClickAdsCallback,
    private val tag: String,
    private val listener: AdsLoadCallback,
    private val adCallback: CustomLayoutAdCallback,
    private val container: ViewGroup?,
    private val adName: String,
    private val widgetLayout: IkmWidgetAdLayout?,
    private val backupHelper: AdLoadCallback3,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val onLoadCallback: Function1<*, *>,
    private val callbackRef: Ref.ObjectRef<(() -> Unit)?>
) :
    AdsLoadListener {
    override fun onAdLoaded(isAdaptive: Boolean) {
        AdLog.logDebugIfEnabled("NativeAdsController_ showNativeAds s:$tag,AD_MAX load and show ad: loaded")
        // The success callback is run and then cleared, so a repeated load event does not run it
        // twice.
        callbackRef.element?.invoke()
        callbackRef.element = null
    }

    override fun onAdFailedToLoad(isAdaptive: Boolean) {
        // The config is read when the failure happens, not when the listener is built, so the
        // backup choice follows the config at that moment.
        val backupAds = CoreController.currentConfig().otherNativeAds
        if (backupAds.adsNetwork == AdsName.AD_MOB.value) {
            controller.admobController.loadAd(
                context,
                loaderHelper,
                NativeAdMobFallbackListener(
                    context,
                    container,
                    loaderHelper,
                    adCallback,
                    backupHelper,
                    listener,
                    adsDetail,
                    layoutType,
                    controller,
                    widgetLayout,
                    tag,
                    adName,
                    onLoadCallback
                )
            )
        } else if (backupAds.adsNetwork == AdsName.AD_MANAGER.value) {
            controller.gamController.loadAd(
                context, loaderHelper, NativeAdManagerFallbackListener(
                    tag,
                    listener,
                    controller,
                    adCallback,
                    context,
                    container,
                    adName,
                    widgetLayout,
                    adsDetail,
                    loaderHelper,
                    backupHelper
                )
            )
        } else {
            // With no backup network to use, the failure is passed straight to the outer listener.
            AdLog.logDebugIfEnabled("NativeAdsController_ loadBackup1, no ad to show")
            listener.onAdsLoadFail()
        }
    }
}
