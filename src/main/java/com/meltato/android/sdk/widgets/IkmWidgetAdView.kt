/*
 * Shows ads inside a FrameLayout: it chooses layouts from XML attributes or its own fields, checks
 * whether a show request may go ahead, and hands the real loading to CoreController's banner and
 * native controllers along with listener and lambda objects that hold a reference to this view. A
 * show request (showBannerAds, showBannerAdsCustom, loadFullScreenAd) first sets screenName and,
 * for the custom and full-screen paths, layoutRes, customLayoutRes and adLayout, then asks
 * CoreController for a DTO. The companion exposes static forms of the load methods for those
 * listeners and lambdas. Loaded native ads are kept in loadedAdsDto or currentAdViewItem, which
 * destroyAds reads to release them.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.sdk_bmik.TrackingLogger as AdsAnalytics
import ads.ui.AdViewBinder
import ads.ui.AdsCoroutineTask
import ads.ui.AdsFailLambda
import ads.ui.BannerAdsShowLambda
import ads.ui.BannerLoadCallback
import ads.ui.FullScreenNativeLambda
import ads.ui.ViewAdListener
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.sdk_bmik.AdLog
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import app.controller.CoreController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import adlistener.AdListener2 as AdListener
import kotlin.stackTraceToString as toPrettyString
import java.lang.ref.WeakReference

open class IkmWidgetAdView : FrameLayout {

    /**
     * Set by showBannerAdsCustom and loadFullScreenAd; it is not read in this class.
     */
    var adLayout: IkmWidgetAdLayout? = null

    /**
     * Written only by setCcAdView, and only with a DTO whose loadedAd is non-null; destroyAds
     * releases its loadedAd.
     */
    var loadedAdsDto: BaseLoadedAdsDto<*>? = null
    var currentAdViewItem: Any? = null
    var adContainer: ViewGroup? = null
    val defaultLayoutRes: Int = 2131558688
    /**
     * Chooses which of two banner layouts showBannerAdsCustom writes into layoutRes.
     */
    var useAltLayout = false
    /**
     * When false, loadBannerAds and loadNativeAdsCustom hide their placeholder views instead of
     * showing them; open so subclasses can change the default.
     */
    open var enableShimmer = true
    /**
     * Overwritten by showBannerAdsCustom and loadFullScreenAd before they start loading.
     */
    var layoutRes = 2131558689
    /**
     * A value of 0 makes loadNativeAdsCustom hide its shimmer container; loadFullScreenAd sets it
     * to 0, showBannerAdsCustom to the caller's layout.
     */
    var customLayoutRes = 2131558881
    /**
     * Replaced on each show request; loadFullScreenAd passes it to CoreController as the screen
     * key.
     */
    var screenName: String? = ""

    /**
     * Delegates with a default style of 0, so views inflated from XML still go through
     * applyAttributes.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Runs after super, so the view exists and can take the inflated children.
        applyAttributes(context, attrs)
    }

    /**
     * Inflates nothing when attrs is null or attribute index 0 is absent; when present it inflates
     * that layout, or a fallback layout when the id resolves to -1, attaching the result as a
     * child of this view.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val attributes =
                context.obtainStyledAttributes(attrs, R.styleable.IkmWidgetAdView)
            if (attributes.hasValue(0)) {
                val layoutRes =
                    attributes.getResourceId(0, -1)
                if (layoutRes != -1) {
                    LayoutInflater.from(context).inflate(layoutRes, this, true)
                } else {
                    LayoutInflater.from(context).inflate(2131558683, this, true)
                }
            }
            // The TypedArray is pooled, so it must be recycled once read.
            attributes.recycle()
        }
    }

    /**
     * Acts only when ad is a NativeAd: destroys it, then looks for a NativeAdView two levels down
     * (first child of the first child) and three levels down, destroying whichever is found.
     * runCatching absorbs any exception so teardown never throws.
     */
    fun destroyNativeAd(ad: Any?) {
        if (ad is NativeAd) {
            kotlin.runCatching {
                (ad as? NativeAd)?.destroy()
                ((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? NativeAdView)?.destroy()
                (((getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? NativeAdView)
                    ?.destroy()
            }
        }
    }

    /**
     * Values that are not NativeAd instances are ignored by destroyNativeAd, so calling this with
     * nothing loaded does nothing.
     */
    fun destroyAds() {
        destroyNativeAd(this.loadedAdsDto?.loadedAd)
        destroyNativeAd(this.currentAdViewItem)
    }

    /**
     * The caller's layoutRes goes into customLayoutRes, while this.layoutRes gets one of two
     * banner layouts picked by useAltLayout; the request then follows the normal-layout banner
     * path.
     */
    fun showBannerAdsCustom(
        layoutRes: Int, ikmWidgetAdLayout: IkmWidgetAdLayout?,
        screen: String, trackingScreen: String, listener: AdListener?
    ) {
        val bannerLayout =
            if (useAltLayout) 2131558692 else 2131558691
        this.layoutRes = bannerLayout
        this.adLayout = ikmWidgetAdLayout
        customLayoutRes = layoutRes
        MyApp.getContext()
        showBannerAdsByType(
            screen,
            trackingScreen, AdsLayoutType.NORMAL_LAYOUT, listener
        )
    }

    /**
     * Checks run in order: application context, visibility, IkmSdkUtils.a(); the first to fail
     * calls onAdsLoadFail on the wrapped listener and returns before CoreController is asked for
     * anything.
     */
    fun showBannerAdsByType(
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType, listener: AdListener?
    ) {
        val context = MyApp.getContext()
        this.screenName = screen
        val fallbackListener = ViewAdListener(listener, this, 0)
        if (context == null) {
            AdLog.logDebugIfEnabled("IkmWidgetAdView handleShowBannerAdsType viewGroup not active")
            fallbackListener.onAdsLoadFail()
            return
        }
        // Only GONE stops the request; an INVISIBLE view still loads.
        if (visibility == View.GONE) {
            AdLog.logDebugIfEnabled("IkmWidgetAdView handleShowBannerAdsType viewGroup not active")
            fallbackListener.onAdsLoadFail()
            return
        }
        // When IkmSdkUtils.a() returns false, the request continues only if
        // canShowAdsForBypassFlow returns true.
        if (!IkmSdkUtils.a()) {
            AdLog.logDebugIfEnabled("IkmWidgetAdView can not show")
            if (!CoreController.getInstance().canShowAdsForBypassFlow()) {
                fallbackListener.onAdsLoadFail()
                return
            }
        }
        // The lambda carries the listener, this view, context, both screen names and the layout
        // type, so it has what it needs once CoreController supplies the banner DTO.
        CoreController.getInstance().getBannerAdsDto(
            screen,
            BannerAdsShowLambda(fallbackListener, this, context, screen, trackingScreen, layoutType)
        )
    }

    /**
     * Leaves layoutRes and customLayoutRes as they were, so values from an earlier custom or
     * full-screen request still apply.
     */
    fun showBannerAds(screen: String, trackingScreen: String, listener: AdListener?) {
        MyApp.getContext()
        showBannerAdsByType(screen, trackingScreen, AdsLayoutType.NORMAL_LAYOUT, listener)
    }

    fun loadBannerAds(
        context: Context?,
        viewGroup: ViewGroup,
        screen: String?,
        trackingScreen: String?,
        adsDetail: AdsDetail?,
        ads: BannerAdsDto?,
        alwaysLoadNew: Boolean,
        listener: AdListener?
    ) {
        // get() on a freshly built WeakReference returns the same context, so this acts only as a
        // null check.
        val currentContext = WeakReference(context).get()
        if (currentContext == null) {
            AdLog.logError("IkmWidgetAdView loadBannerAds , context null")
            listener?.onAdsLoadFail()
        } else {
            // Reached only from the outer catch; failures inside the inner try are logged but not
            // reported to the listener.
            val onFail = AdsFailLambda(listener, 1)
            try {
                // The PRE_SHOW event is recorded before any view work, so it is logged even if
                // loading then fails.
                AdsAnalytics.trackAdsEvent(
                    ActionAdsName.BANNER,
                    StatusAdsResult.PRE_SHOW, trackingScreen, ActionWithAds.SHOW_ADS, null
                )
                try {
                    // shimmer placeholder
                    val shimmerView: View? = viewGroup.findViewById(2131362063)
                    if (enableShimmer) {
                        shimmerView?.visibility = View.VISIBLE
                    } else {
                        shimmerView?.visibility = View.GONE
                    }
                    val contentLayout: FrameLayout? = viewGroup.findViewById(2131362062)
                    // Clears a previously shown banner before the controller fills the container
                    // again.
                    contentLayout?.removeAllViews()
                    val bannerAdsController = CoreController.getInstance().bannerAdsController
                    // If the banner controller is null nothing loads and the listener receives no
                    // callback; the callback gets the shimmer view so it can change it when the
                    // result arrives.
                    bannerAdsController?.loadAds(
                        currentContext, viewGroup, screen, adsDetail, alwaysLoadNew, trackingScreen, true,
                        BannerLoadCallback(
                            shimmerView, ads, this, currentContext, screen, trackingScreen, onFail, listener
                        )
                    )
                } catch (err: Exception) {
                    AdLog.logError("IkmWidgetAdView loadBannerAds,reinflate shimmer: " + err.toPrettyString())
                }
            } catch (err: Exception) {
                onFail.invoke()
                AdLog.logError("IkmWidgetAdView loadBannerAds ," + err.toPrettyString())
            }
        }
    }

    /**
     * Shows a preloaded native ad through the native controller; if that controller is null the
     * call ends silently after the PRE_SHOW event.
     */
    fun loadNativeAds(
        context: Context?,
        viewGroup: ViewGroup,
        screen: String?,
        trackingScreen: String?,
        layoutType: AdsLayoutType?,
        adsDetail: AdsDetail?,
        ads: BannerAdsDto?,
        listener: AdListener?
    ) {
        val currentContext = WeakReference(context).get()
        if (currentContext == null) {
            AdLog.logError("IkmWidgetAdView loadNativeAds , context null")
            listener?.onAdsLoadFail()
        } else {
            val onFail = AdsFailLambda(listener, 2)
            try {
                AdsAnalytics.trackAdsEvent(
                    ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW, trackingScreen, ActionWithAds.SHOW_ADS, null
                )
                // Variant 0 of AdViewBinder and ViewAdListener is used here and in
                // loadNativeBannerAds; loadNativeAdsCustom uses variant 1.
                val showListener = AdViewBinder(listener, this, 0)
                AdLog.logError("IkmWidgetAdView loadNativeAds ,start show")
                val nativeAdsController = CoreController.getInstance().nativeAdsController
                nativeAdsController?.showPreloadedNativeAd(
                    currentContext, viewGroup, screen, adsDetail, trackingScreen, showListener, layoutType, true,
                    ViewAdListener(listener, this, 0)
                )
            } catch (err: Exception) {
                onFail.invoke()
                AdLog.logError("IkmWidgetAdView loadNativeAds ," + err.toPrettyString())
            }
        }
    }

    fun loadNativeAdsCustom(
        context: Context?,
        viewGroup: ViewGroup,
        screen: String?,
        trackingScreen: String?,
        adsDetail: AdsDetail?,
        ads: BannerAdsDto?,
        layout: IkmWidgetAdLayout?,
        listener: AdListener?
    ) {
        val currentContext = WeakReference(context).get()
        if (currentContext == null) {
            AdLog.logError("IkmWidgetAdView loadNativeAdsCustom , context null")
            listener?.onAdsLoadFail()
        } else {
            // container for the custom shimmer layout
            val shimmerContainer: ViewGroup? = viewGroup.findViewById(2131363127)
            if (enableShimmer) {
                shimmerContainer?.visibility = View.VISIBLE
                // With shimmer enabled, a customLayoutRes of 0 still hides the container; after
                // loadFullScreenAd, for example, customLayoutRes is 0 so no placeholder appears.
                if (customLayoutRes == 0) {
                    shimmerContainer?.visibility = View.GONE
                } else {
                    // Removing old children first keeps repeated calls from stacking placeholders.
                    shimmerContainer?.removeAllViews()
                    shimmerContainer?.addView(
                        LayoutInflater.from(currentContext).inflate(customLayoutRes, null, false)
                    )
                }
            } else {
                shimmerContainer?.visibility = View.GONE
            }
            val onFail = AdsFailLambda(listener, 3)
            try {
                AdsAnalytics.trackAdsEvent(
                    ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW, trackingScreen, ActionWithAds.SHOW_ADS, null
                )
                val showListener = AdViewBinder(listener, this, 1)
                AdLog.logError("IkmWidgetAdView loadNativeAdsCustom ,start show")
                val nativeAdsController = CoreController.getInstance().nativeAdsController
                // The shimmer container is handed to the controller along with the view, and the
                // layout type is always NORMAL_LAYOUT whatever the caller used before.
                nativeAdsController?.showNativeAdsCustom(
                    currentContext, viewGroup, shimmerContainer, screen, adsDetail, trackingScreen, showListener, true,
                    AdsLayoutType.NORMAL_LAYOUT, layout, ViewAdListener(listener, this, 1)
                )
            } catch (err: Exception) {
                onFail.invoke()
                AdLog.logError("IkmWidgetAdView loadNativeAdsCustom ," + err.toPrettyString())
            }
        }
    }

    fun loadNativeBannerAds(
        context: Context?,
        viewGroup: ViewGroup,
        screen: String?,
        trackingScreen: String?,
        layoutType: AdsLayoutType?,
        adsDetail: AdsDetail?,
        ads: BannerAdsDto?,
        listener: AdListener?
    ) {
        val currentContext = WeakReference(context).get()
        if (currentContext == null) {
            AdLog.logError("IkmWidgetAdView loadNativeBannerAds , context null")
            listener?.onAdsLoadFail()
        } else {
            val onFail = AdsFailLambda(listener, 4)
            try {
                AdsAnalytics.trackAdsEvent(
                    ActionAdsName.NATIVE_BANNER, StatusAdsResult.PRE_SHOW, trackingScreen, ActionWithAds.SHOW_ADS, null
                )
                val showListener = AdViewBinder(listener, this, 0)
                AdLog.logError("IkmWidgetAdView loadNativeBannerAds ,start show")
                val nativeAdsController = CoreController.getInstance().nativeAdsController
                // The final lambda passes the loaded DTO to setCcAdView, so destroyAds can later
                // release it.
                nativeAdsController?.showNativeBannerAds(
                    currentContext, viewGroup, screen, adsDetail, trackingScreen, showListener, layoutType, true,
                    { setCcAdView(it as BaseLoadedAdsDto<*>?) }
                )
            } catch (err: Exception) {
                onFail.invoke()
                AdLog.logError("IkmWidgetAdView loadNativeBannerAds ," + err.toPrettyString())
            }
        }
    }

    /**
     * Launches on Dispatchers.Main so AdsCoroutineTask runs on the UI thread, where view changes
     * are allowed, whichever thread calls this.
     */
    fun handleAdsLoaded(
        ads: BannerAdsDto?,
        listener: AdListener?,
        context: Context?,
        screen: String?,
        trackingScreen: String?
    ) {
        CoroutineScope(Dispatchers.Main).launch(
            block = AdsCoroutineTask(listener, ads, context, this, screen, trackingScreen)
        )
    }

    /**
     * Sets layoutRes to the same value showBannerAdsCustom uses when useAltLayout is true, and
     * customLayoutRes to 0 so loadNativeAdsCustom shows no custom placeholder; unlike the banner
     * path there is no visibility check.
     */
    fun loadFullScreenAd(
        context: Context?, layout: IkmWALF?,
        screen: String?, trackingScreen: String, listener: AdListener?
    ) {
        layoutRes = 2131558692
        this.adLayout = layout
        this.customLayoutRes = 0
        this.screenName = screen
        val fallbackListener = ViewAdListener(listener, this, 1)
        if (context == null) {
            AdLog.logDebugIfEnabled("IkmWidgetAdView loadAdFS viewGroup not active")
            fallbackListener.onAdsLoadFail()
            return
        }
        if (!IkmSdkUtils.a()) {
            AdLog.logDebugIfEnabled("IkmWidgetAdView loadAdFS can not show")
            if (!CoreController.getInstance().canShowAdsForBypassFlow()) {
                fallbackListener.onAdsLoadFail()
                return
            }
        }
        // Builds a default AdsDetail for AdMob native ads; the string comes from SDKDataHolder and
        // becomes empty when it returns null or throws.
        val adsNetwork = AdsName.AD_MOB.value
        var defaultString = ""
        if ("V2bNaARhAU61pZy3sb/WJyOacQ1OfSi7q8ORrUfDLlNtqQCD5Q+t2fzWcYVlsilA".isNotBlank()) {
            defaultString = kotlin.runCatching {
                SDKDataHolder.getDefaultString("V2bNaARhAU61pZy3sb/WJyOacQ1OfSi7q8ORrUfDLlNtqQCD5Q+t2fzWcYVlsilA") ?: ""
            }.getOrDefault("")
        }
        val adType = AdsType.NATIVE_AD.value
        // An ObjectRef holds the detail so FullScreenNativeLambda can read it and, since element
        // is mutable, replace it.
        val adsDetail = kotlin.jvm.internal.Ref.ObjectRef<AdsDetail?>().apply { element = AdsDetail(adsNetwork, defaultString, adType, true) }

        // screenName was just set from screen, so both name the same screen.
        CoreController.getInstance().getNativeAdsDetailDto(
            this.screenName,
            FullScreenNativeLambda(this, adsDetail, fallbackListener, context, trackingScreen, screen, layout)
        )
    }

    /**
     * A null DTO or one without a loaded ad is ignored, so an earlier loaded ad stays in
     * loadedAdsDto instead of being cleared.
     */
    fun setCcAdView(c: BaseLoadedAdsDto<*>?) {
        if (c?.loadedAd == null) {
            return
        }
        this.loadedAdsDto = c
    }

    /**
     * Each function only forwards its arguments, in the same order, to the matching method of the
     * given view; g forwards to handleAdsLoaded.
     */
    companion object {
        /** Read by the listeners before they call the view; carries no state. */
        @JvmField
        val l: Int = 0

        // Static forms of the load methods, as the SDK's listeners and lambdas call them.
        @JvmStatic
        fun g(view: IkmWidgetAdView, ads: BannerAdsDto?, listener: AdListener?, context: Context?, screen: String?, trackingScreen: String?) =
            view.handleAdsLoaded(ads, listener, context, screen, trackingScreen)

        @JvmStatic
        fun loadBannerAds(view: IkmWidgetAdView, context: Context?, viewGroup: ViewGroup, screen: String?, trackingScreen: String?, adsDetail: AdsDetail?, ads: BannerAdsDto?, alwaysLoadNew: Boolean, listener: AdListener?) =
            view.loadBannerAds(context, viewGroup, screen, trackingScreen, adsDetail, ads, alwaysLoadNew, listener)

        @JvmStatic
        fun loadNativeAds(view: IkmWidgetAdView, context: Context?, viewGroup: ViewGroup, screen: String?, trackingScreen: String?, layoutType: AdsLayoutType?, adsDetail: AdsDetail?, ads: BannerAdsDto?, listener: AdListener?) =
            view.loadNativeAds(context, viewGroup, screen, trackingScreen, layoutType, adsDetail, ads, listener)

        @JvmStatic
        fun loadNativeAdsCustom(view: IkmWidgetAdView, context: Context?, viewGroup: ViewGroup, screen: String?, trackingScreen: String?, adsDetail: AdsDetail?, ads: BannerAdsDto?, layout: IkmWidgetAdLayout?, listener: AdListener?) =
            view.loadNativeAdsCustom(context, viewGroup, screen, trackingScreen, adsDetail, ads, layout, listener)

        @JvmStatic
        fun loadNativeBannerAds(view: IkmWidgetAdView, context: Context?, viewGroup: ViewGroup, screen: String?, trackingScreen: String?, layoutType: AdsLayoutType?, adsDetail: AdsDetail?, ads: BannerAdsDto?, listener: AdListener?) =
            view.loadNativeBannerAds(context, viewGroup, screen, trackingScreen, layoutType, adsDetail, ads, listener)
    }
}
