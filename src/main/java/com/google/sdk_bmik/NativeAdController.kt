package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

/**
 * The SDK's native-ads controller: it holds one native loader per network (AdMob, Ad Manager,
 * MAX) and hands them to the load, show and reload callbacks. Callers also name it
 * NativeAdsController (import alias).
 */
class NativeAdController {
    val admobController = AdmobNativeAds()
    val gamController = NativeGamAds()
    val maxController = BaseNativeMaxAds()

    /** Whether any network holds a loaded native ad. */
    fun isAnyAdReady(): Boolean =
        admobController.hasLoadedAd() || gamController.hasLoadedAd() || maxController.hasLoadedAd()

    /** Preloads the default (backup-config) AdMob native ad, with no listeners. */
    fun preloadNativeAd(context: Context) = admobController.loadDefaultAd3(context, null, null)

    /** Preloads one AdMob native ad for [screen]; trackingScreen is not used by the AdMob load. */
    fun preloadNativeAd(
        activity: Context, screen: String, trackingScreen: String, adsDetail: AdsDetail, listener: AdLoadListener?
    ) = admobController.loadNativeAds3(activity, screen, adsDetail, null, listener)

    /** Shows a cached Ad Manager native ad in [viewContain] and hands the shown ad to [onShowAd]. */
    fun loadNativeGam(
        context: Context, viewContain: ViewGroup?, screen: String, trackingScreen: String, forceLoad: Boolean,
        layoutType: AdsLayoutType, listenerAds: AdStateController, callback: AdLoadListener, adsDetail: AdsDetail,
        onShowAd: (BaseLoadedAdsDto<*>?) -> Unit
    ) = onShowAd(gamController.showNativeAds(context, viewContain, screen, trackingScreen, layoutType, adsDetail, listenerAds, callback))

    /** Shows a cached MAX native ad in a layout of [layoutType] and hands the shown ad to [onShowAd]. */
    fun loadCustomNativeMax(
        context: Context, container: ViewGroup?, screen: String, trackingScreen: String, autoReload: Boolean,
        layoutType: AdsLayoutType, adsListener: AdStateController, loadListener: AdLoadListener, adsDetail: AdsDetail,
        onShowAd: (Any?) -> Unit
    ) = onShowAd(maxController.showNativeAds(context, container, screen, trackingScreen, layoutType, adsDetail, adsListener, loadListener))

    /** Shows a cached MAX native ad in the widget layout [adLayout] and hands the shown ad to [onShowAd]. */
    fun showNativeMaxCustom(
        context: Context, container: ViewGroup?, screen: String, trackingScreen: String, adLayout: IkmWidgetAdLayout,
        adsListener: AdStateController, loadListener: AdLoadListener, adsDetail: AdsDetail,
        onShowAd: (BaseLoadedAdsDto<*>?) -> Unit
    ) = onShowAd(maxController.showAdsWithWidgetLayout(context, container, screen, trackingScreen, adLayout, adsDetail, adsListener, loadListener))

    companion object {
        @JvmStatic
        fun getAdmobControllerOf(controller: NativeAdController): AdmobNativeAds = controller.admobController

        @JvmStatic
        fun getGamControllerOf(controller: NativeAdController): NativeGamAds = controller.gamController

        @JvmStatic
        fun getMaxControllerOf(controller: NativeAdController): BaseNativeMaxAds = controller.maxController
    }
}
