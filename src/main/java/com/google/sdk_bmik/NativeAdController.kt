package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import adlistener.AdListener2
import ads.ui.AdViewBinder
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

    /** Preloads one Ad Manager native ad for [screen]; trackingScreen is not used by the Ad Manager load. */
    fun loadAdManagerNative(
        context: Context, screen: String, trackingScreen: String, adsDetail: AdsDetail, listener: AdLoadListener?
    ) = gamController.loadNativeAds(context, screen, adsDetail, WidgetAdListenerAdapter(null), listener)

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

    /**
     * Shows a cached native ad of adsDetail's network in [viewGroup] (AdMob unless the detail names
     * Ad Manager or MAX), hands the shown ad to [showListener] and tells [listener] whether one was
     * shown. A missing detail fails at once.
     */
    fun showPreloadedNativeAd(
        context: Context, viewGroup: ViewGroup?, screen: String?, adsDetail: AdsDetail?, trackingScreen: String?,
        showListener: (BaseLoadedAdsDto<*>?) -> Unit, layoutType: AdsLayoutType?, forceLoad: Boolean, listener: AdListener2?
    ) {
        if (adsDetail == null) {
            listener?.onAdsLoadFail()
            return
        }
        val adapter = WidgetAdListenerAdapter(listener)
        val place = screen.orEmpty()
        val track = trackingScreen ?: place
        val type = layoutType ?: AdsLayoutType.NORMAL_LAYOUT
        showListener(
            when (adsDetail.adsNetwork) {
                AdsName.AD_MANAGER.value -> gamController.showNativeAds(context, viewGroup, place, track, type, adsDetail, adapter, adapter)
                AdsName.AD_MAX.value -> maxController.showNativeAds(context, viewGroup, place, track, type, adsDetail, adapter, adapter)
                else -> admobController.showNativeAds(context, viewGroup, place, track, type, adsDetail, adapter, adapter)
            }
        )
    }

    /** As showPreloadedNativeAd, drawn in the screen's own ad layout when MAX serves it; shimmer is the placeholder. */
    fun showNativeAdsCustom(
        context: Context, viewGroup: ViewGroup?, shimmer: ViewGroup?, screen: String?, adsDetail: AdsDetail?,
        trackingScreen: String?, showListener: (BaseLoadedAdsDto<*>?) -> Unit, forceLoad: Boolean,
        layoutType: AdsLayoutType, layout: IkmWidgetAdLayout?, listener: AdListener2?
    ) {
        if (adsDetail != null && layout != null && adsDetail.adsNetwork == AdsName.AD_MAX.value) {
            val adapter = WidgetAdListenerAdapter(listener)
            val place = screen.orEmpty()
            showNativeMaxCustom(context, viewGroup, place, trackingScreen ?: place, layout, adapter, adapter, adsDetail, showListener)
            return
        }
        showPreloadedNativeAd(context, viewGroup, screen, adsDetail, trackingScreen, showListener, layoutType, forceLoad, listener)
    }

    /** A native banner: as showPreloadedNativeAd, and the shown ad also goes to [onShowAd]. */
    fun showNativeBannerAds(
        context: Context, viewGroup: ViewGroup?, screen: String?, adsDetail: AdsDetail?, trackingScreen: String?,
        showListener: AdViewBinder, layoutType: AdsLayoutType?, forceLoad: Boolean, onShowAd: (Any?) -> Any?
    ) = showPreloadedNativeAd(context, viewGroup, screen, adsDetail, trackingScreen, {
        showListener(it)
        onShowAd(it)
    }, layoutType, forceLoad, showListener.callback)

    companion object {
        @JvmStatic
        fun getAdmobControllerOf(controller: NativeAdController): AdmobNativeAds = controller.admobController

        @JvmStatic
        fun getGamControllerOf(controller: NativeAdController): NativeGamAds = controller.gamController

        @JvmStatic
        fun getMaxControllerOf(controller: NativeAdController): BaseNativeMaxAds = controller.maxController
    }
}

/** Passes a native loader's show results and clicks on to a widget's listener. */
private class WidgetAdListenerAdapter(private val listener: AdListener2?) : AdStateController(), AdLoadListener {
    // A state change to enabled is how the loaders report a click (as ClickForwardingAdListener does).
    override fun setEnabled(enabled: Boolean) {
        listener?.onAdClick()
    }

    override fun setLoading(loading: Boolean) {}

    override fun setShowing(showing: Boolean) {}

    override fun reset() {}

    override fun onAdLoaded(isInterscroller: Boolean) {
        listener?.onAdsLoaded()
    }

    override fun onAdFailedToLoad(isInterscroller: Boolean) {
        listener?.onAdsLoadFail()
    }
}
