package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener
import com.google.sdk_bmik.AdStateController
import com.google.sdk_bmik.NativeAdLoadedCallback
import com.google.sdk_bmik.NativeAdMobListener
import com.google.sdk_bmik.AdLog as Logger2
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWALF
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import app.controller.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import com.google.sdk_bmik.AdLoadedNotifier as NativeAdFullLoadedCallback
import com.google.sdk_bmik.AdLoadedNotifier as NativeAdFullLoadedAction
import com.google.sdk_bmik.NativeAdFailNotifier as NativeAdShowFailedCallback
import com.google.sdk_bmik.AdLoadedNotifier as NativeAdShownCallback
import com.google.sdk_bmik.NativeAdFailNotifier as CustomNativeAdShowFailedCallback
import com.google.sdk_bmik.AdLoadedNotifier as CustomNativeAdShownCallback
import java.lang.ref.WeakReference
import com.google.sdk_bmik.NativeAdLoadedCallback as CustomNativeAdLoadedCallback
import com.google.sdk_bmik.NativeAdMobListener as CustomNativeAdListener
import com.google.sdk_bmik.NativeAdLoadCallback4 as AdmobNativeLoadCallback4
import com.google.sdk_bmik.NativeMediationAdListener as MediationAdListener
import com.google.sdk_bmik.AdStateController as ExitAdsEventListener
import com.google.sdk_bmik.AdLoadListener as AdCallbackHolder

class AdmobNativeAds: BaseNativeAds() {

    /**
     * Read by showNativeExitAd when the pool has no ad. The second element is cast to NativeAd
     * there.
     */
    @JvmField
    var fallbackAd: Pair<Any?, Any?>? = null

    fun loadDefaultAd3(
        activity: Context, o_: AdStateController?, r_: AdLoadListener?
    ) {
        val defaultAdsDetail = CoreController.getConfig().getOtherNativeAds()
        // Only an AdMob-configured default unit is loaded. Any other network returns without a
        // request, and neither listener is called.
        if (defaultAdsDetail.adsNetwork == AdsName.AD_MOB.value) {
            val adLoadedCallback = Ref.ObjectRef<Any?>()
            val adLoadEvent = Ref.ObjectRef<Any?>()
            val onAdErrorCallback = Ref.ObjectRef<((NativeAd) -> Unit)?>()
            // adLoadedCallback and adLoadEvent are Ref holders shared by reference. The load
            // callback and the ad listener below see the same slot.
            onAdErrorCallback.element = BackUpNativeAdLoadCallback(
                adLoadedCallback, adLoadEvent,
                defaultAdsDetail, r_, this,
            )
            val adLoader = AdLoader.Builder(
                activity,
                defaultAdsDetail.adUnitId(AdsName.AD_MOB.value).trim(),
            ).forNativeAd { unifiedNativeAd ->
                notifyLoadedCallbackA(onAdErrorCallback, unifiedNativeAd)
            }.withNativeAdOptions(
                NativeAdOptions.Builder().setVideoOptions(
                    VideoOptions.Builder().setStartMuted(true).build()
                ).build()
            )
            Logger2.logDebugIfEnabled("BaseNativeAds loadDefaultAd start")
            val startTime = System.currentTimeMillis()
            val loader = adLoader.withAdListener(
                AdMobNativeListener(
                    startTime,
                    defaultAdsDetail,
                    r_,
                    this,
                    o_,
                    adLoadEvent,
                )
            ).build()
            // loadAd is launched on Dispatchers.IO, so this method returns before the request
            // completes. Results arrive only through the listeners.
            scope.launch(Dispatchers.IO) { loader.loadAd(AdRequest.Builder().build()) }
        }
    }

    override fun loadBannerAds(
        activity: Context,
        adsListener: AdStateController,
        r_: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    ) {
        // While loadingAds is set the AdMob native request goes straight out. Otherwise the request is
        // handed to getBannerBidAds through a CustomModeAdsLoader that carries the same arguments.
        if (loadingAds) {
            loadNativeAds3(activity, screen, adsDetail, adsListener, r_)
        } else {
            CoreController.getConfig().getBannerBidAds(
                CustomModeAdsLoader(
                    this,
                    activity,
                    screen,
                    adsDetail,
                    adsListener,
                    r_,
                    trackingScreen
                )
            )
        }
    }

    /**
     * Loads one native ad through the resolved AdMob unit. It is skipped when two or more
     * priority-0 ads are already loaded.
     */
    fun loadNativeAds3(
        activity: Context,
        screen: String,
        adsDetail: AdsDetail,
        o_: AdStateController?,
        r_: AdLoadListener?
    ) {
        val adsHasLoaded = loadedItems.filter {
            it.isLoaded && it.loadedAd != null && it.priority == 0
        }
        // Two or more already loaded priority-0 ads count as enough. No request is made and the
        // listener hears "not loaded".
        if (adsHasLoaded.size > 1) {
            r_?.onAdLoaded(false)
            return
        }
        val adLoadedCallback = Ref.ObjectRef<NativeAd>()
        val adLoadEvent = Ref.ObjectRef<BaseLoadedAdsDto<NativeAd>>()
        val onAdErrorCallback = Ref.ObjectRef<((NativeAd) -> Unit)?>()
        onAdErrorCallback.element = NativeAdLoadedCallback(
            adLoadedCallback, adLoadEvent,
            adsDetail, r_, this,
        )

        val adLoader = AdLoader.Builder(
            activity,
            AdUnitIdResolver.resolve(AdsName.AD_MOB,adsDetail),
        ).forNativeAd { unifiedNativeAd ->
            notifyLoadedCallbackB(onAdErrorCallback, unifiedNativeAd)
        }.withNativeAdOptions(
            NativeAdOptions.Builder().setVideoOptions(
                VideoOptions.Builder().setStartMuted(true).build()
            ).build()
        )

        val startTime = System.currentTimeMillis()
        val loader = adLoader.withAdListener(
            NativeAdMobListener(
                startTime,
                adsDetail,
                r_,
                this,
                o_,
                adLoadEvent,
            )
        ).build()
        scope.launch(Dispatchers.IO) { loader.loadAd(AdRequest.Builder().build()) }
    }

    /**
     * Same flow as loadNativeAds3 without the pool-size check. Every call issues a request.
     */
    fun loadCustomNativeAds(
        activity: Context,
        screen: String,
        adsDetail: AdsDetail,
        o_: AdStateController?,
        r_: AdLoadListener?
    ) {
        val startTime = System.currentTimeMillis()
        val adLoadedCallback = Ref.ObjectRef<NativeAd>()
        val adLoadEvent = Ref.ObjectRef<BaseLoadedAdsDto<NativeAd>>()
        val onAdErrorCallback = Ref.ObjectRef<((NativeAd) -> Unit)?>()
        onAdErrorCallback.element = CustomNativeAdLoadedCallback(
            adLoadedCallback, adLoadEvent,
            adsDetail, r_, this,
        )

        val adLoader = AdLoader.Builder(
            activity,
            AdUnitIdResolver.resolve(AdsName.AD_MOB,adsDetail),
        ).forNativeAd { unifiedNativeAd ->
            notifyLoadedCallbackE(onAdErrorCallback, unifiedNativeAd)
        }.withNativeAdOptions(
            NativeAdOptions.Builder().setVideoOptions(
                VideoOptions.Builder().setStartMuted(true).build()
            ).build()
        )

        val loader = adLoader.withAdListener(
            CustomNativeAdListener(
                startTime,
                adsDetail,
                r_,
                this,
                o_,
                adLoadEvent,
            )
        ).build()
        scope.launch(Dispatchers.IO) { loader.loadAd(AdRequest.Builder().build()) }
    }

    /**
     * Unloaded entries are dropped from items first. The rest are ordered by
     * BaseLoadedAdsPriorityComparator, and a throwing comparator is swallowed, leaving items in
     * whatever order it reached. The first loaded ad with adsTarget "high" wins. Otherwise the
     * first loaded ad wins. The chosen ad is not removed here; callers call removeItem.
     */
    override fun getBestLoadedAd(): BaseLoadedAdsDto<*>? {
        Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob getAdSize :" + items.size)
        val unloadedRecords = items.filter { !it.isLoaded }
        items.removeAll(unloadedRecords.toHashSet())
        kotlin.runCatching {
            if (items.size > 1) {
                items.sortWith(BaseLoadedAdsPriorityComparator())
            }
        }
        val adStatesHighWins = items.firstOrNull {
            it.isLoaded && it.loadedAd != null && it.adsTarget == "high"
        }
        return if (null == adStatesHighWins) {
            items.firstOrNull { it.isLoaded && it.loadedAd != null }
        } else adStatesHighWins
    }

    /**
     * True only when at least one entry in loadedItems is loaded and holds an ad object.
     */
    override fun hasLoadedAd(): Boolean {
        if (loadedItems.isEmpty()) {
            return false
        }
        if (loadedItems.firstOrNull { it.isLoaded && it.loadedAd != null } != null) {
            return true
        }
        return false
    }

    /**
     * Starts one request per floor at once. Completion is counted across the floors through the
     * shared IntRef.
     */
    fun loadAdsParallel(
        context: Context,
        s: String,
        o_: AdStateController?,
        listAds: ArrayList<AdsFloorDetail>,
        r_: AdLoadListener?
    ) {
        try {
            // One counter shared by every floor's callbacks in this batch. Each FloorLoadCallback
            // and NativeAdLoadCallback receives the same IntRef together with sizeAds.
            val value = Ref.IntRef()
            loadingAds = true
            val sizeAds = listAds.size
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob fetAdsParallel: start load ads $s, itemAdSize=$sizeAds")
            // Floors are requested in FloorDetailPriorityComparator order. Every request runs
            // concurrently on adsScope, so callbacks can arrive in any order.
            val auldAdla = listAds.sortedWith(FloorDetailPriorityComparator())

            auldAdla.forEach { adsFloorDetail ->
                val adLoader = AdLoader.Builder(
                    context,
                    adsFloorDetail.adUnitId(AdsName.AD_MOB.value),
                )

                val adLoadedCallback = Ref.ObjectRef<((NativeAd) -> Unit)?>()
                adLoadedCallback.element = NativeAdLoadCallback(
                    sizeAds,
                    r_,
                    adsFloorDetail,
                    this,
                    value,
                )

                // The Ref holding the load callback is cleared after its first call, so each floor
                // reports its loaded ad once.
                adLoader.forNativeAd { unifiedNativeAd ->
                    notifyLoadedCallbackC(adLoadedCallback, unifiedNativeAd)
                }
                    .withNativeAdOptions(
                        NativeAdOptions.Builder().setVideoOptions(
                            VideoOptions.Builder().setStartMuted(true).build()
                        ).build()
                    )
                val loadedAdCallback = Ref.ObjectRef<(() -> Unit)?>()
                loadedAdCallback.element = FloorLoadCallback(
                    sizeAds,
                    r_,
                    adsFloorDetail,
                    this,
                    value,
                )
                // A floor whose priority is already taken is not requested. Its completion
                // callback is still invoked once and cleared, so skipped floors are reported
                // through the same FloorLoadCallback path, with the shared counter `value` and
                // sizeAds, as loaded ones.
                if (hasDuplicatePriority(adsFloorDetail.priority)) {
                    loadedAdCallback.element?.invoke()
                    loadedAdCallback.element = null
                    return@forEach
                }
                val startTime = System.currentTimeMillis()
                adLoader.withAdListener(
                    NativeAdmobListener(
                        startTime,
                        adsFloorDetail,
                        loadedAdCallback,
                        o_,
                        this,
                    )
                ).build()
                    .also { adLoader1 ->
                        scope.launch((Dispatchers.IO)) {
                            adLoader1.loadAd(AdRequest.Builder().build())
                        }
                    }
            }
        } catch (e: Exception) {
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob fetAdsParallel: Exception")
            loadingAds = false
            r_?.onAdFailedToLoad(false)
        }
    }

    /**
     * Requests floors one after another in FloorDetailSequentComparator order until the chain
     * listener stops.
     */
    fun loadAdsSequent(
        context: Context,
        s: String,
        o_: AdStateController?,
        listAds: ArrayList<AdsFloorDetail>,
        s1: String,
        r_: AdLoadListener?
    ) {
        try {
            loadingAds = true
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob fetAdsSequent: start load ads $s")
            // The iterator is handed to FloorChainAdListener, which drives the remaining floors
            // one at a time. Only the first floor is requested from here.
            val auldAdla = listAds.sortedWith(AdsFloorPriorityComparatorAlt()).iterator()
            val complete = LoadStateResetListener(r_, this)
            if (auldAdla.hasNext()) {
                loadAdsNext3(
                    context,
                    auldAdla.next(),
                    FloorChainAdListener(this, auldAdla, context, s, s1, complete, o_),
                    o_
                )
            } else {
                // An empty floor list completes immediately as a failed load, so the caller is
                // never left waiting.
                complete.onAdFailedToLoad(false)
            }
        } catch (e: Exception) {
            loadingAds = false
            r_?.onAdFailedToLoad(false)
            e.printStackTrace()
        }
    }

    /**
     * Binds into the ad_custom_* views. Unlike bindNativeAdViews, it sets no media view and no
     * click-confirming view.
     */
    fun NativeAd.bindCustomNativeAdViews(
        view: NativeAdView,
        placementData: String
    ) {
        // The paid-event listener is attached before binding, so revenue events fire for
        // impressions on this view. It is tagged with the placement string passed in, or "" when
        // the ad has no id.
        setOnPaidEventListener { adValue -> trackRevenueA(placementData, this, adValue) }

        view.apply {
            headlineView = view.findViewById(R.id.ad_custom_headline)
            bodyView = view.findViewById(R.id.ad_custom_body)
            callToActionView = view.findViewById(R.id.ad_custom_call_to_action)
            iconView = view.findViewById(R.id.ad_custom_app_icon)
        }

        view.apply {
            (headlineView as? TextView)?.text = headline
            if (body == null) {
                bodyView?.visibility = View.GONE
            } else {
                bodyView?.visibility = View.VISIBLE
                (bodyView as? TextView)?.text = body
            }

            if (callToAction == null) {
                callToActionView?.visibility = View.GONE
            } else {
                callToActionView?.visibility = View.VISIBLE
                (callToActionView as? TextView)?.text = callToAction
            }

            if (icon == null) {
                iconView?.visibility = View.GONE
            } else {
                (iconView as? ImageView)?.setImageDrawable(icon?.drawable)
                iconView?.visibility = View.VISIBLE
            }

            // Asset views are assigned and filled before setNativeAd. The Mobile Ads SDK registers
            // clicks and impressions only for views set on the NativeAdView at that point.
            setNativeAd(this@bindCustomNativeAdViews)
        }
    }

    /**
     * Binds into the ikm_ad_* views, including the media view. A missing body, call to action or
     * icon collapses its view (GONE).
     */
    fun NativeAd.bindNativeAdViews(
        view: NativeAdView,
        placementData: String
    ) {
        setOnPaidEventListener { adValue -> trackRevenueB(placementData, this, adValue) }
        view.apply {
            mediaView = view.findViewById(R.id.ikm_ad_media)
            headlineView = view.findViewById(R.id.ikm_ad_headline)
            bodyView = view.findViewById(R.id.ikm_ad_body)
            callToActionView = view.findViewById(R.id.ikm_ad_call_to_action)
            iconView = view.findViewById(R.id.ikm_ad_app_icon)
        }

        view.apply {
            (headlineView as? TextView)?.text = headline
            if (body == null) {
                bodyView?.visibility = View.GONE
            } else {
                bodyView?.visibility = View.VISIBLE
                (bodyView as? TextView)?.text = body
            }

            if (callToAction == null) {
                callToActionView?.visibility = View.GONE
            } else {
                callToActionView?.visibility = View.VISIBLE
                (callToActionView as? TextView)?.text = callToAction
            }

            if (icon == null) {
                iconView?.visibility = View.GONE
            } else {
                (iconView as? ImageView)?.setImageDrawable(icon?.drawable)
                iconView?.visibility = View.VISIBLE
            }

            setNativeAd(this@bindNativeAdViews)

            if (callToActionView != null) {
                // Clicks on the call-to-action view go through the click-confirming path of the
                // NativeAdView.
                setClickConfirmingView(callToActionView)
            }
            this@bindNativeAdViews.mediaContent?.videoController?.hasVideoContent()
        }
    }

    fun loadAdsNext3(
        context: Context,
        itemIter: AdsFloorDetail,
        r_: AdLoadListener,
        o_: AdStateController?
    ) {
        // Duplicate priority ends this step by reporting "not loaded" to the chain listener, so
        // the sequence continues with the next floor without a request.
        if (hasDuplicatePriority(itemIter.priority)) {
            (r_ as FloorChainAdListener).onAdLoaded(false)
            return
        }
        val adLoader = AdLoader.Builder(
            context,
            itemIter.adUnitId(AdsName.AD_MOB.value),
        )
        val adsLoaded = Ref.ObjectRef<((NativeAd) -> Unit)?>()
        // r_ must be a FloorChainAdListener. Any other AdLoadListener throws ClassCastException
        // here.
        val chainListener = r_ as FloorChainAdListener
        adsLoaded.element = NativeAdmobLoadCallback(
            this,
            itemIter,
            chainListener,
        )

        adLoader
            .forNativeAd { unifiedNativeAd ->
                notifyLoadedCallbackD(adsLoaded, unifiedNativeAd)
            }
            .withNativeAdOptions(
                NativeAdOptions.Builder().setVideoOptions(
                    VideoOptions.Builder().setStartMuted(true).build()
                ).build()
            )
        val onAdFailedToLoadCallback = Ref.ObjectRef<(() -> Unit)?>()
        onAdFailedToLoadCallback.element = FailLoadCallback(
            chainListener,
        )

        val startTime = System.currentTimeMillis()
        adLoader.withAdListener(
            NativeAdmobListener2(
                startTime,
                itemIter,
                onAdFailedToLoadCallback,
                o_,
                this,
            ),
        )
            .build()
            .also { adLoader1 ->
                scope.launch((Dispatchers.IO)) {
                    adLoader1.loadAd(AdRequest.Builder().build())
                }
            }
    }

    /**
     * Returns the DTO that was shown, or null on any failure path.
     */
    fun showNativeAds(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto<*>? {
        val hn1: (() -> Unit) = NativeAdShowFailedCallback(mAdsListener)
        val in1: (() -> Unit) = NativeAdShownCallback(mAdsListener)

        // A missing container fails without reloading. An empty pool or no usable ad fails and
        // also starts a refill through loadBannerAds with no load listener.
        if (group == null) {
            hn1.invoke()
            return null
        }
        if (items.isEmpty()) {
            hn1.invoke()
            loadBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        val bestLoadedAd = getBestLoadedAd()
        if (bestLoadedAd == null) {
            hn1.invoke()
            loadBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        val adView: NativeAdView? = when (layoutType) {
            AdsLayoutType.NORMAL_LAYOUT -> LayoutInflater.from(activity)
                .inflate(R.layout.ikm_layout_ad_native_admob, null, false) as? NativeAdView

            AdsLayoutType.CUSTOM_MINI_LAYOUT -> LayoutInflater.from(activity)
                .inflate(R.layout.ikm_layout_ad_native_admob_mini, null, false) as? NativeAdView

            AdsLayoutType.CUSTOM_BOTTOM -> LayoutInflater.from(activity)
                .inflate(R.layout.ikm_layout_ad_native_admob_bottom, null, false) as? NativeAdView

            AdsLayoutType.CUSTOM_MEDIUM -> LayoutInflater.from(activity)
                .inflate(R.layout.ikm_layout_ad_native_admob_medium, null, false) as? NativeAdView

            else -> LayoutInflater.from(activity)
                .inflate(R.layout.ikm_layout_ad_native_admob_other, null, false) as? NativeAdView
        }
        Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showNativeAds,p=" + bestLoadedAd.priority)
        // When the inflated root is not a NativeAdView, nothing is bound. The ad is still consumed
        // and reported as shown.
        if (adView != null) {
            (bestLoadedAd.loadedAd as NativeAd?)?.let { nativeAd ->
                nativeAd.bindNativeAdViews(adView, bestLoadedAd.adId ?: "")
            }
            val adContainer = group.findViewById<FrameLayout>(R.id.ikmNaContainer)
            adContainer?.removeAllViews()
            adContainer?.addView(adView)
        }
        // The shown ad leaves the pool so it is never displayed twice. A replacement load starts
        // right after the success callback.
        removeItem(bestLoadedAd)
        in1.invoke()
        loadBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
        return bestLoadedAd
    }

    /**
     * Returns the DTO that was shown, or null when nothing could be shown.
     */
    fun showCustomNativeAds(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto<*>? {
        val fn1: (() -> Unit) = CustomNativeAdShowFailedCallback(mAdsListener)
        val gn1: (() -> Unit) = CustomNativeAdShownCallback(mAdsListener)

        if (group == null) {
            fn1.invoke()
            return null
        }
        if (items.isEmpty()) {
            fn1.invoke()
            loadBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        val bestLoadedAd = getBestLoadedAd()
        if (bestLoadedAd == null) {
            fn1.invoke()
            loadBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        // These casts are hard, unlike showNativeAds. A layout whose root is not a NativeAdView
        // throws ClassCastException here.
        val adView: NativeAdView = when (layoutType) {
            AdsLayoutType.ROUND_ALL_LAYOUT -> LayoutInflater.from(activity)
                .inflate(R.layout.ikm_layout_ad_native_admob_round_all, null, false) as NativeAdView

            AdsLayoutType.GRID_LAYOUT -> LayoutInflater.from(activity)
                .inflate(R.layout.ikm_layout_ad_native_admob_grid, null, false) as NativeAdView

            else -> LayoutInflater.from(activity)
                .inflate(R.layout.ikm_layout_ad_native_admob_rect, null, false) as NativeAdView
        }
        Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showCustomNativeAds,p=" + bestLoadedAd.priority)
        (bestLoadedAd.loadedAd as NativeAd?)?.let { nativeAd ->
            nativeAd.bindCustomNativeAdViews(adView, bestLoadedAd.adId ?: "")
        }
        // The custom view replaces every child of group directly, rather than only the
        // ikmNaContainer child used by the other show paths.
        group.removeAllViews()
        group.addView(adView)
        removeItem(bestLoadedAd)
        gn1.invoke()
        loadBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
        return bestLoadedAd
    }

    /**
     * Builds a NativeAdView around the square views of adLayout and returns it with adLayout
     * attached as a child.
     */
    override fun createSquareNativeAdView(
        context: Context?,
        unifiedNativeAd: NativeAd,
        placementData: String,
        adLayout: IkmWALF
    ): NativeAdView? {
        // A null context yields a null result and no view.
        val context1 = WeakReference(context).get()
        context1?.let { context ->
            val adView: NativeAdView = NativeAdView(context)
            unifiedNativeAd.setOnPaidEventListener { adValue ->
                trackRevenueC(placementData, unifiedNativeAd, adValue)
            }

            adView.mediaView =
                adLayout.mediaViewSquare?.createMediaView(AdsName.AD_MOB) as? MediaView
            adView.headlineView = adLayout.titleViewSquare
            adView.bodyView = adLayout.bodyViewSquare
            adView.callToActionView = adLayout.callToActionViewSquare
            adView.iconView = adLayout.iconViewSquare
            (adView.headlineView as? TextView)?.text = unifiedNativeAd.headline

            if (unifiedNativeAd.body == null) {
                adView.bodyView?.visibility = View.GONE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as? TextView)?.text = unifiedNativeAd.body
            }

            if (unifiedNativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.GONE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as? TextView)?.text =
                    unifiedNativeAd.callToAction
            }

            if (unifiedNativeAd.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                // A positive roundIcon clips the icon through Glide with RoundedCorners of that
                // radius. If that throws, the raw drawable is set instead. A value of 0 or less
                // always sets the raw drawable.
                if(adLayout.roundIcon > 0) {
                    val iconResult = runCatching {
                        (adView.iconView as? ImageView)?.let { imageView ->
                            Glide.with(imageView)
                                .load(unifiedNativeAd.icon?.drawable)
                                .transform(
                                    RoundedCorners(
                                        adLayout.roundIcon
                                    )
                                )
                                .into(imageView)
                        }
                    }
                    if (iconResult.exceptionOrNull() != null) {
                        (adView.iconView as? ImageView)?.let {
                            it.setImageDrawable(unifiedNativeAd.icon?.drawable)
                        }
                    }
                }else {
                    (adView.iconView as? ImageView)?.let {
                        it.setImageDrawable(unifiedNativeAd.icon?.drawable)
                    }
                }
                adView.iconView?.visibility = View.VISIBLE
            }

            adView.starRatingView = adLayout.starRatingViewSquare
            adView.priceView = adLayout.priceViewSquare
            adView.storeView = adLayout.storeViewSquare
            adView.advertiserView = adLayout.advertiserViewSquare

            if (unifiedNativeAd.price == null) {
                adView.priceView?.visibility = View.GONE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as? TextView)?.text =
                    unifiedNativeAd.price
            }

            if (unifiedNativeAd.store == null) {
                adView.storeView?.visibility = View.GONE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as? TextView)?.text =
                    unifiedNativeAd.store
            }

            if (unifiedNativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.GONE
            } else {
                // The rating is shown as text only when above 0, for example 4.5 → "4.5". A rating
                // of 0 hides the view the same way a missing rating does.
                val starRatingValue = unifiedNativeAd.starRating?.toFloat() ?: 0f
                if (starRatingValue > 0) {
                    (adView.starRatingView as? TextView)?.text = "$starRatingValue"
                    adView.starRatingView?.visibility = View.VISIBLE
                } else {
                    adView.starRatingView?.visibility = View.GONE
                }
            }

            // Every asset view must already be assigned when setNativeAd runs, including star
            // rating, price, store and advertiser. Views assigned after this call are not
            // registered.
            adView.setNativeAd(unifiedNativeAd)
            adView.callToActionView?.let {
                adView.setClickConfirmingView(it)
            }
            val vc = unifiedNativeAd.mediaContent?.videoController
            val hasVideoContent = vc != null && vc.hasVideoContent()
            // Mute is applied only when the ad actually carries video. Errors from the video
            // controller are ignored.
            if (hasVideoContent) {
                runCatching {
                    vc?.mute(adLayout.muteVideo)
                }
            }
            // Runs after setNativeAd, when the media view has received the ad's content.
            applyMediaImages(adView, adLayout)
            // Reparents adLayout under the new NativeAdView. Callers must have detached it from
            // any previous parent first.
            adView.addView(adLayout)
            return adView
        }
        return null
    }

    /**
     * Builds a NativeAdView around the widget views of adLayout, with the same binding rules as
     * the square builder.
     */
    override fun createWidgetNativeAdView(
        context: Context?,
        unifiedNativeAd: NativeAd,
        placementData: String,
        adLayout: IkmWidgetAdLayout
    ): NativeAdView? {
        val context1 = WeakReference(context).get()

        context1?.let { context ->
            val adView: NativeAdView = NativeAdView(context)
            unifiedNativeAd.setOnPaidEventListener { adValue ->
                trackRevenueD(placementData, unifiedNativeAd, adValue)
            }

            adView.mediaView =
                adLayout.mediaView?.createMediaView(AdsName.AD_MOB) as? MediaView
            adView.headlineView = adLayout.titleView
            adView.bodyView = adLayout.bodyView
            adView.callToActionView = adLayout.callToActionView
            adView.iconView = adLayout.iconView
            (adView.headlineView as? TextView)?.text = unifiedNativeAd.headline

            if (unifiedNativeAd.body == null) {
                adView.bodyView?.visibility = View.GONE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as? TextView)?.text = unifiedNativeAd.body
            }

            if (unifiedNativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.GONE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as? TextView)?.text =
                    unifiedNativeAd.callToAction
            }

            if (unifiedNativeAd.icon == null) {
                // A missing icon here keeps its space (INVISIBLE), while the square and portrait
                // builders collapse it (GONE).
                adView.iconView?.visibility = View.INVISIBLE
            } else {
                if(adLayout.roundIcon > 0) {
                    val iconResult = runCatching {
                        (adView.iconView as? ImageView)?.let { imageView ->
                            Glide.with(imageView)
                                .load(unifiedNativeAd.icon?.drawable)
                                .transform(
                                    RoundedCorners(
                                        adLayout.roundIcon
                                    )
                                )
                                .into(imageView)
                        }
                    }
                    if (iconResult.exceptionOrNull() != null) {
                        (adView.iconView as? ImageView)?.let {
                            it.setImageDrawable(unifiedNativeAd.icon?.drawable)
                        }
                    }
                }else {
                    (adView.iconView as? ImageView)?.let {
                        it.setImageDrawable(unifiedNativeAd.icon?.drawable)
                    }
                }
                adView.iconView?.visibility = View.VISIBLE
            }

            adView.starRatingView = adLayout.starRatingView
            adView.priceView = adLayout.priceView
            adView.storeView = adLayout.storeView
            adView.advertiserView = adLayout.advertiserView

            if (unifiedNativeAd.price == null) {
                adView.priceView?.visibility = View.GONE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as? TextView)?.text =
                    unifiedNativeAd.price
            }

            if (unifiedNativeAd.store == null) {
                adView.storeView?.visibility = View.GONE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as? TextView)?.text =
                    unifiedNativeAd.store
            }

            if (unifiedNativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.GONE
            } else {
                val starRatingValue = unifiedNativeAd.starRating?.toFloat() ?: 0f
                if (starRatingValue > 0) {
                    (adView.starRatingView as? TextView)?.text = "$starRatingValue"
                    adView.starRatingView?.visibility = View.VISIBLE
                } else {
                    adView.starRatingView?.visibility = View.GONE
                }
            }

            adView.setNativeAd(unifiedNativeAd)

            adView.callToActionView?.let { adView.setClickConfirmingView(it) }
            val vc = unifiedNativeAd.mediaContent?.videoController
            val hasVideoContent = vc != null && vc.hasVideoContent()
            if (hasVideoContent) {
                runCatching {
                    vc?.mute(adLayout.muteVideo)
                }
            }
            applyMediaImages(adView, adLayout)
            adView.addView(adLayout)
            return adView
        }
        return null
    }

    /**
     * currentLayout supplies the views that get bound. adLayout only has its sub-layout visibility
     * and aspect setting switched.
     */
    override fun createNativeAdViewForLayout(
        currentLayout: IkmWidgetAdLayout,
        unifiedNativeAd: NativeAd,
        adLayout: IkmWidgetAdLayout,
        context: Context,
        adDetail: AdsDetail
    ): NativeAdView? {
        val aspectRatio = unifiedNativeAd.mediaContent?.aspectRatio ?: 0F
        // Media aspect ratio picks the layout. Exactly 1 uses square. Below 1 uses portrait, for
        // example 9:16 = 0.5625. Anything else uses widget, for example 16:9 ≈ 1.78. With no media
        // content the ratio defaults to 0, which falls into portrait.
        return when {
            aspectRatio == 1F -> {
                (adLayout as IkmWALF).apply {
                    setAdAspectRatio(4)
                    landscapeView?.visibility = View.GONE
                    squareView?.visibility = View.VISIBLE
                    portraitView?.visibility = View.GONE
                }
                createSquareNativeAdView(
                    context,
                    unifiedNativeAd,
                    AdUnitIdResolver.resolve(AdsName.AD_MOB,adDetail) ?: "",
                    currentLayout as IkmWALF
                )
            }

            aspectRatio < 1F -> {
                (adLayout as IkmWALF).apply {
                    setAdAspectRatio(3)
                    landscapeView?.visibility = View.GONE
                    squareView?.visibility = View.GONE
                    portraitView?.visibility = View.VISIBLE
                }
                createPorNativeAdView(
                    context,
                    unifiedNativeAd,
                    AdUnitIdResolver.resolve(AdsName.AD_MOB,adDetail) ?: "",
                    currentLayout as IkmWALF
                )
            }

            else -> {
                (adLayout as IkmWALF).apply {
                    setAdAspectRatio(2)
                    landscapeView?.visibility = View.VISIBLE
                    squareView?.visibility = View.GONE
                    portraitView?.visibility = View.GONE
                }
                createWidgetNativeAdView(
                    context,
                    unifiedNativeAd,
                    AdUnitIdResolver.resolve(AdsName.AD_MOB,adDetail) ?: "",
                    currentLayout
                )
            }
        }
    }

    /**
     * Builds a NativeAdView around the portrait views. The view set depends on whether the ad
     * carries video.
     */
    override fun createPorNativeAdView(
        context: Context?,
        unifiedNativeAd: NativeAd,
        placementData: String,
        adLayout: IkmWALF
    ): NativeAdView? {
        val context1 = WeakReference(context).get()
        context1?.let { context ->
            val adView: NativeAdView = NativeAdView(context)
            unifiedNativeAd.setOnPaidEventListener { adValue ->
                trackRevenueE(placementData, unifiedNativeAd, adValue)
            }

            adView.mediaView =
                adLayout.mediaViewPor?.createMediaView(AdsName.AD_MOB) as? MediaView

            val vc = unifiedNativeAd.mediaContent?.videoController
            // Video ads bind the "Por" view set and image ads bind the "Por2" set. Price and
            // advertiser views are shared by both.
            if (vc != null && vc.hasVideoContent()) {
                adView.headlineView = adLayout.titleViewPor
                adView.bodyView = adLayout.bodyViewPor
                adView.callToActionView = adLayout.callToActionViewPor
                adView.iconView = adLayout.iconViewPor
                adView.starRatingView = adLayout.starRatingViewPor
                adView.storeView = adLayout.storeViewPor
            } else {
                adView.headlineView = adLayout.titleViewPor2
                adView.bodyView = adLayout.bodyViewPor2
                adView.callToActionView = adLayout.callToActionViewPor2
                adView.iconView = adLayout.iconViewPor2
                adView.starRatingView = adLayout.starRatingViewPor2
                adView.storeView = adLayout.storeViewPor2
            }


            (adView.headlineView as? TextView)?.text = unifiedNativeAd.headline

            if (unifiedNativeAd.body == null) {
                adView.bodyView?.visibility = View.GONE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as? TextView)?.text = unifiedNativeAd.body
            }

            if (unifiedNativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.GONE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as? TextView)?.text =
                    unifiedNativeAd.callToAction
            }

            if (unifiedNativeAd.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                if(adLayout.roundIcon > 0) {
                    val iconResult = runCatching {
                        (adView.iconView as? ImageView)?.let { imageView ->
                            Glide.with(imageView)
                                .load(unifiedNativeAd.icon?.drawable)
                                .transform(
                                    RoundedCorners(
                                        adLayout.roundIcon
                                    )
                                )
                                .into(imageView)
                        }
                    }
                    if (iconResult.exceptionOrNull() != null) {
                        (adView.iconView as? ImageView)?.let {
                            it.setImageDrawable(unifiedNativeAd.icon?.drawable)
                        }
                    }
                }else {
                    (adView.iconView as? ImageView)?.let {
                        it.setImageDrawable(unifiedNativeAd.icon?.drawable)
                    }
                }
                adView.iconView?.visibility = View.VISIBLE
            }

            adView.priceView = adLayout.priceViewPor
            adView.advertiserView = adLayout.advertiserViewPor

            if (unifiedNativeAd.price == null) {
                adView.priceView?.visibility = View.GONE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as? TextView)?.text =
                    unifiedNativeAd.price
            }

            if (unifiedNativeAd.store == null) {
                adView.storeView?.visibility = View.GONE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as? TextView)?.text =
                    unifiedNativeAd.store
            }

            if (unifiedNativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.GONE
            } else {
                val starRatingValue = unifiedNativeAd.starRating?.toFloat() ?: 0f
                if (starRatingValue > 0) {
                    (adView.starRatingView as? TextView)?.text = "$starRatingValue"
                    adView.starRatingView?.visibility = View.VISIBLE
                } else {
                    adView.starRatingView?.visibility = View.GONE
                }
            }

            adView.setNativeAd(unifiedNativeAd)
            adView.callToActionView?.let { adView.setClickConfirmingView(it) }
            val hasVideoContent = vc != null && vc.hasVideoContent()
            if (hasVideoContent) {
                runCatching {
                    vc?.mute(adLayout.muteVideo)
                }
                // For video, VideoEndCallback is attached only when the layout has
                // customAnimateView. Without video, customAnimateView2 is shown immediately
                // instead.
                if (adLayout.customAnimateView != null) {
                    vc?.videoLifecycleCallbacks = VideoEndCallback(adLayout)
                }
            } else {
                adLayout.customAnimateView2?.visibility = View.VISIBLE
            }
            applyMediaImages(adView, adLayout)
            adView.addView(adLayout)
            return adView
        }
        return null
    }

    /**
     * Loads one native ad for the exit placement on Dispatchers.IO. Results go through
     * AdmobNativeLoadCallback4 and NativeAdMobListener2.
     */
    fun loadExitNativeAds3(
        activity: Activity, screen: String, adsDetail: AdsDetail,
        o_: AdStateController?, r_: AdLoadListener?
    ) {
        val callbackWhenItFails = Ref.ObjectRef<((NativeAd) -> Unit)?>()
        // Nullable casts. A null listener passes through, but a non-null listener of another type
        // throws ClassCastException.
        val exitListener = r_ as AdsListenerImpl?
        callbackWhenItFails.element = AdmobNativeLoadCallback4(
            exitListener, this,
        )

        val adLoader = AdLoader.Builder(
            activity,
            AdUnitIdResolver.resolve(AdsName.AD_MOB,adsDetail),
        ).forNativeAd { unifiedNativeAd ->
            notifyLoadedCallbackF(callbackWhenItFails, unifiedNativeAd)
        }.withNativeAdOptions(
            NativeAdOptions.Builder().setVideoOptions(
                VideoOptions.Builder().setStartMuted(false).build()
            ).build()
        )
        val startTime = System.currentTimeMillis()
        adLoader.withAdListener(
            NativeAdMobListener2(
                startTime,
                adsDetail,
                exitListener, this,
                o_ as ExitAdsEventListener?,
            ),
        ).build()
            .also { adLoader1 ->
                scope.launch((Dispatchers.IO)) {
                    adLoader1.loadAd(AdRequest.Builder().build())
                }
            }
    }

    /**
     * Requests mediation native ads at most once at a time, and not at all while a loaded
     * mediation ad is already pooled.
     */
    override fun loadMediationAds3(
        activity: Context,
        mediationDetail: SdkMediationDetail
    ) {
        // isReady marks a mediation request in flight. It is set just before the request is built,
        // so a second call returns here while the first one is still loading.
        if (isReady) {
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds is loading")
            return
        }
        // An already loaded mediation ad in loadedItems makes another request unnecessary.
        val idMediation = loadedItems.firstOrNull {
            it.isLoaded && it.loadedAd != null && it.adsName == "mediation"
        }
        if (idMediation != null) {
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds is ready")
            return
        }
        if (isReady) {
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds is loading")
            return
        }
        val idMediationRecheck = loadedItems.firstOrNull {
            it.isLoaded && it.loadedAd != null && it.adsName == "mediation"
        }
        if (idMediationRecheck != null) {
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds is ready")
            return
        }
        // The unit id is read again and trimmed when building the loader. A blank id never reaches
        // AdLoader because of the check below.
        if (mediationDetail.adUnitId(AdsName.AD_MOB.value) != null) {
            val mediationAdUnitId = mediationDetail.adUnitId(AdsName.AD_MOB.value)
            if (!mediationAdUnitId.isNullOrBlank()) {
                // A null or blank unit id falls through to the "null" log without touching
                // isReady, so a later call can try again.
                isReady = true
                val adLoadedResult = Ref.ObjectRef<NativeAd?>()
                val adLoaded = Ref.ObjectRef<((NativeAd) -> Unit)?>()
                adLoaded.element = NativeAdmobLoadCallback2(
                    adLoadedResult, this, mediationDetail,
                )
                val adLoader = AdLoader.Builder(
                    activity,
                    mediationDetail.adUnitId(AdsName.AD_MOB.value)?.trim() ?: "",
                ).forNativeAd { unifiedNativeAd ->
                    notifyLoadedCallbackG(adLoaded, unifiedNativeAd)
                }.withNativeAdOptions(
                    NativeAdOptions.Builder().setVideoOptions(
                        VideoOptions.Builder().setStartMuted(true).build()
                    ).build()
                )
                val startTime = System.currentTimeMillis()
                adLoader.withAdListener(
                    MediationAdListener(
                        this,
                        startTime,
                        mediationDetail
                    )
                ).build()
                    .also { adLoader1 ->
                        val numberLoad = mediationDetail.number ?: 0
                        // A configured number above 1 asks the loader for that many ads in one
                        // request. A null, 0 or 1 number makes a single request.
                        if (numberLoad > 1) {
                            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds start load number:$numberLoad")
                            scope.launch((Dispatchers.IO)) {
                                adLoader1.loadAds(AdRequest.Builder().build(), numberLoad)
                            }
                        } else {
                            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds start load number:1")
                            scope.launch((Dispatchers.IO)) {
                                adLoader1.loadAd(AdRequest.Builder().build())
                            }
                        }
                    }
                return
            }
        }
        Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds null")
    }

    /**
     * Shows the best pooled ad in the full widget layout chosen by aspect ratio. On success it
     * notifies, then refills the pool.
     */
    override fun showNativeAdsFull(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdLoadListener,
    ) {
        var pn1: (() -> Unit) =
            NativeAdFailCallback(
                mAdsListener,
            )

        var qn1: (() -> Unit) = NativeAdFullLoadedCallback(
            mAdsListener,
        )

        if (group == null) {
            pn1.invoke()
            return
        }
        if (items.isEmpty()) {
            pn1.invoke()
            loadBannerAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                trackingScreen
            )
            return
        }

        val bestLoadedAd = getBestLoadedAd()
        if (bestLoadedAd == null) {
            pn1.invoke()
            loadBannerAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                trackingScreen
            )
            return
        }
        Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showNativeAdsFull,p=" + bestLoadedAd.priority)
        // A View can have only one parent, and the create* builders end with
        // adView.addView(adLayout). The layout must leave the NativeAdView that held the previous
        // ad first, or addView throws IllegalStateException. Detach failures are ignored.
        try {
            (adLayout.parent as? NativeAdView)?.removeView(adLayout)
        }catch (_:Throwable){}
        // The previous ad in the enclosing IkmWidgetAdView is torn down before the new one is
        // bound. Any error there is swallowed so the new ad can still be shown.
        try {
            (group.parent as? IkmWidgetAdView)?.destroyAds()
        } catch (_: Throwable) {

        }

        // The return statements inside this let are non-local because let is inline, so they leave
        // showNativeAdsFull itself. On the null-view path the ad is not removed, the success
        // callback does not run and no reload starts.
        try {
            (bestLoadedAd.loadedAd as NativeAd?)?.let { nativeAd ->
                val nativeAdView = createNativeAdViewForLayout(
                    adLayout,
                    nativeAd,
                    adLayout,
                    activity,
                    adsDetail
                )
                if (nativeAdView == null) {
                    pn1.invoke()
                    Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showNativeAdsFull adViewNull")
                    return
                }


                val adContainer = group.findViewById<FrameLayout>(R.id.ikmNaContainer)

                adContainer?.removeAllViews()
                adContainer?.addView(nativeAdView)
            }
            // Runs after the let block, so the widget view records the loaded ad object on every
            // path that reaches here.
            adView.currentAdViewItem = bestLoadedAd.loadedAd as NativeAd?

            removeItem(bestLoadedAd)

        }catch (e: Exception) {
            removeItem(bestLoadedAd)
            pn1.invoke()
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showNativeAdsFull error:${e.message}")
            return
        }
        qn1.invoke()
        loadBannerAds(
            activity,
            adsListener,
            null,
            adsDetail,
            screen,
            trackingScreen
        )

    }

    /**
     * Shows the best pooled ad, or the ad already attached to adView, in the plain widget layout.
     */
    override fun showNativeAdsByAdView(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdStateController,
        mAdsListener: AdLoadListener,
        adView: IkmNativeAdView,
        autoNext: Boolean,
    ): BaseLoadedAdsDto<*>? {
        var ln1: (() -> Unit) =
            FailedLoadCallback(
                mAdsListener,
            )

        var mn1: (() -> Unit) = NativeLoadedCallback(
            mAdsListener,
        )

        if (group == null) {
            ln1.invoke()
            return null
        }
        if (adView.adObject == null) {
            ln1.invoke()
            return null
        }

        // With autoNext the best pooled ad is shown. Otherwise the ad already attached to the view
        // is reused. adObject must be non-null in both modes. An adObject that is not a
        // BaseLoadedAdsDto counts as "no ad" and triggers a reload.
        val bestLoadedAd = if (autoNext) {
            getBestLoadedAd()
        } else {
            adView.adObject as? BaseLoadedAdsDto<*>
        }
        if (bestLoadedAd == null) {
            loadBannerAds(activity, adsListener, null, adsDetail, screen, screen)
            ln1.invoke()
            return null
        }
        Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds,p=" + bestLoadedAd.priority)

        try {
            (adLayout.parent as? NativeAdView)?.removeView(adLayout)
        }catch (_:Throwable){}
        try {
            (bestLoadedAd.loadedAd as NativeAd?)?.let { nativeAd ->
                val nativeAdView = createWidgetNativeAdView(
                    activity,
                    nativeAd,
                    bestLoadedAd.adId ?: "",
                    adLayout
                )
                if (nativeAdView == null) {
                    ln1.invoke()
                    Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds adViewNull")
                    return null
                }


                val adContainer = group.findViewById<FrameLayout>(R.id.ikmNaContainer)

                adContainer?.removeAllViews()
                adContainer?.addView(nativeAdView)
            }
            removeItem(bestLoadedAd)

        }catch (e: Exception) {
            removeItem(bestLoadedAd)
            ln1.invoke()
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds error:${e.message}")
            return null
        }
        // Unlike the other show paths, success here does not start a reload through loadBannerAds.
        mn1.invoke()
        return bestLoadedAd
    }

    override fun showNativeExitAd(
        activity: Activity,
        group: ViewGroup?,
        layoutType: AdsLayoutType,
        mAdsListener: AdLoadListener
    ) {
        // mAdsListener must be an AdCallbackHolder. Any other listener throws ClassCastException
        // before anything is shown.
        val exitListener = mAdsListener as AdCallbackHolder
        var rn1: (() -> Unit) =
            FailedLoadAction(
                exitListener,
            )

        var sn1: (() -> Unit) = AdLoadedCallbackAction(
            exitListener,
        )

        if (group == null) {
            rn1()
            return
        }
        // The exit ad may still be shown from fallbackAd when the pool is empty. Its second
        // element is read as a NativeAd, and the tracking placement is then "".
        if (items.isEmpty() && this.fallbackAd == null) {
            rn1()
            return
        }

        val bestLoadedAd = getBestLoadedAd()


        val adView: NativeAdView? = LayoutInflater.from(activity)
            .inflate(
                R.layout.ikm_layout_ad_native_admob,
                null,
                false
            ) as? NativeAdView
        // The logged priority is 0 when only fallbackAd is available.
        Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showNativeExitAd,p=" + (bestLoadedAd?.priority ?: 0))
        if (adView != null) {
            val nativeAd = (bestLoadedAd?.loadedAd as NativeAd?)
                ?: this.fallbackAd?.second as NativeAd?
            nativeAd?.bindNativeAdViews(
                adView,
                bestLoadedAd?.adId ?: ""
            )

            val adContainer = group.findViewById<FrameLayout>(R.id.ikmNaContainer)

            adContainer?.removeAllViews()
            adContainer?.addView(adView)
        }
        // Only a pooled ad is removed. fallbackAd is left in place for later exit shows.
        bestLoadedAd?.let{
            removeItem(it)
        }
        sn1()
    }


    /**
     * Same flow as showNativeAdsFull. Only the callback objects differ.
     */
    override fun showWidgetNativeAds(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdLoadListener
    ) {
        var nn1: (() -> Unit) =
            NativeAdFailedAction(
                mAdsListener,
            )

        var on1: (() -> Unit) = NativeAdFullLoadedAction(
            mAdsListener,
        )


        if (group == null) {
            nn1.invoke()
            return
        }
        if (items.isEmpty()) {
            nn1.invoke()
            loadBannerAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                trackingScreen
            )
            return
        }

        val bestLoadedAd = getBestLoadedAd()
        if (bestLoadedAd == null) {
            nn1.invoke()
            loadBannerAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                trackingScreen
            )
            return
        }
        Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showNativeAdsFull,p=" + bestLoadedAd.priority)
        try {
            (adLayout.parent as? NativeAdView)?.removeView(adLayout)
        }catch (_:Throwable){}
        try {
            (group.parent as? IkmWidgetAdView)?.destroyAds()
        } catch (_: Throwable) {

        }

        try {
            (bestLoadedAd.loadedAd as NativeAd?)?.let { nativeAd ->
                val nativeAdView = createNativeAdViewForLayout(
                    adLayout,
                    nativeAd,
                    adLayout,
                    activity,
                    adsDetail
                )
                if (nativeAdView == null) {
                    nn1.invoke()
                    Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showNativeAdsFull adViewNull")
                    return
                }


                val adContainer = group.findViewById<FrameLayout>(R.id.ikmNaContainer)

                adContainer?.removeAllViews()
                adContainer?.addView(nativeAdView)
            }
            adView.currentAdViewItem = bestLoadedAd.loadedAd as NativeAd?

            removeItem(bestLoadedAd)

        }catch (e: Exception) {
            removeItem(bestLoadedAd)
            nn1.invoke()
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showNativeAdsFull error:${e.message}")
            return
        }
        on1.invoke()
        loadBannerAds(
            activity,
            adsListener,
            null,
            adsDetail,
            screen,
            trackingScreen
        )
    }

    /**
     * Widget-only variant: no aspect-ratio choice, and the returned DTO is the ad that was shown.
     */
    override fun showWidgetAds(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adView: IkmWidgetAdLayout,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto<*>? {
        var jn1: (() -> Unit) =
            AdFailureNotifier(
                mAdsListener,
            )

        var kn1: (() -> Unit) = LoadedCallback(
            mAdsListener,
        )

        if (group == null) {
            jn1.invoke()
            return null
        }
        if (items.isEmpty()) {
            jn1.invoke()
            loadBannerAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                trackingScreen
            )

            return null

        }
        val bestLoadedAd = getBestLoadedAd()
        if (bestLoadedAd == null) {
            jn1.invoke()
            loadBannerAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                trackingScreen
            )
            return null
        }
        Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds,p=" + bestLoadedAd.priority)
        try {
            (adView.parent as? NativeAdView)?.removeView(adView)
        }catch (_:Throwable){}
        // Tears down the ad currently held by the enclosing IkmWidgetAdView. Errors are ignored.
        try {
            (group.parent as? IkmWidgetAdView)?.destroyAds()
        } catch (_: Throwable) {

        }
        try {
            (bestLoadedAd.loadedAd as NativeAd?)?.let { nativeAd ->
                val nativeAdView = createWidgetNativeAdView(
                    activity,
                    nativeAd,
                    bestLoadedAd.adId ?: "",
                    adView,
                )
                if (nativeAdView == null) {
                    jn1.invoke()
                    Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds adViewNull")
                    return null
                }


                val adContainer = group.findViewById<FrameLayout>(R.id.ikmNaContainer)

                adContainer?.removeAllViews()
                adContainer?.addView(nativeAdView)
            }
            removeItem(bestLoadedAd)

        }catch (e: Exception) {
            // The ad is consumed even when showing failed, so it is not retried.
            removeItem(bestLoadedAd)
            jn1.invoke()
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob showAds error:${e.message}")
            return null
        }
        kn1.invoke()
        loadBannerAds(
            activity,
            adsListener,
            null,
            adsDetail,
            screen,
            trackingScreen
        )
        return bestLoadedAd
    }

    fun applyMediaImages(
        adView: NativeAdView,
        adLayout: IkmWidgetAdLayout,
    ) {
        // Any failure while adjusting media children is ignored. Only ImageView children change,
        // and only the properties the layout's media view actually sets.
        runCatching {
            adView.mediaView?.children?.forEach { child ->
                if (child is ImageView) {
                    adLayout.mediaView?.mediaAdjustViewBounds?.let { adJustViewBound ->
                        child.adjustViewBounds = adJustViewBound
                    }

                    adLayout.mediaView?.mediaScaleType?.let { scaleType ->
                        child.scaleType = scaleType
                    }
                }
            }
        }
    }
    companion object {
        private fun trackRevenueA(
            adUnitId: String,
            nativeAd: NativeAd,
            adValue: AdValue
        ) {
            // Revenue is converted from micros to currency units, for example 2_500 micros →
            // 0.0025. The same amount and currency go to both Adjust and AnalyticsTracker. When
            // the response names no mediation adapter, it is reported as "unknown".
            val adjustAdRevenueA = AdjustAdRevenue("admob_sdk")
            adjustAdRevenueA.setRevenue(
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode
            )
            AnalyticsTracker.logAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                (adValue.valueMicros / 1000000.0),
                adValue.currencyCode,
                adUnitId,
                nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            Adjust.trackAdRevenue(adjustAdRevenueA)
        }

        /**
         * Invokes the held load callback once and then clears the slot. A second delivery through
         * the same Ref finds null and is dropped, so the callback runs at most once per request.
         */
        private fun notifyLoadedCallbackA(
            callbackA: Ref.ObjectRef<((NativeAd) -> Unit)?>,
            nativeAd: NativeAd
        ) {
            callbackA.element?.invoke(nativeAd)
            callbackA.element = null
        }

        private fun trackRevenueB(
            adUnitId: String,
            nativeAd: NativeAd,
            adValue: AdValue
        ) {
            val adjustAdRevenueB = AdjustAdRevenue("admob_sdk")
            adjustAdRevenueB.setRevenue(
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode
            )
            AnalyticsTracker.logAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                (adValue.valueMicros / 1000000.0),
                adValue.currencyCode,
                adUnitId,
                nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            Adjust.trackAdRevenue(adjustAdRevenueB)
        }

        private fun notifyLoadedCallbackB(
            callbackB: Ref.ObjectRef<((NativeAd) -> Unit)?>,
            nativeAd: NativeAd
        ) {
            callbackB.element?.invoke(nativeAd)
            callbackB.element = null
        }

        private fun trackRevenueC(
            adUnitId: String,
            nativeAd: NativeAd,
            adValue: AdValue
        ) {
            val adjustAdRevenueC = AdjustAdRevenue("admob_sdk")
            adjustAdRevenueC.setRevenue(
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode
            )
            AnalyticsTracker.logAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                (adValue.valueMicros / 1000000.0),
                adValue.currencyCode,
                adUnitId,
                nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            Adjust.trackAdRevenue(adjustAdRevenueC)
        }

        private fun notifyLoadedCallbackC(
            callbackC: Ref.ObjectRef<((NativeAd) -> Unit)?>,
            nativeAd: NativeAd
        ) {
            callbackC.element?.invoke(nativeAd)
            callbackC.element = null
        }

        private fun trackRevenueD(
            adUnitId: String,
            nativeAd: NativeAd,
            adValue: AdValue
        ) {
            val adjustAdRevenueD = AdjustAdRevenue("admob_sdk")
            adjustAdRevenueD.setRevenue(
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode
            )
            AnalyticsTracker.logAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                (adValue.valueMicros / 1000000.0),
                adValue.currencyCode,
                adUnitId,
                nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            Adjust.trackAdRevenue(adjustAdRevenueD)
        }

        private fun notifyLoadedCallbackD(
            callbackD: Ref.ObjectRef<((NativeAd) -> Unit)?>,
            nativeAd: NativeAd
        ) {
            callbackD.element?.invoke(nativeAd)
            callbackD.element = null
        }

        private fun trackRevenueE(
            adUnitId: String,
            nativeAd: NativeAd,
            adValue: AdValue
        ) {
            val adjustAdRevenueE = AdjustAdRevenue("admob_sdk")
            adjustAdRevenueE.setRevenue(
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode
            )
            AnalyticsTracker.logAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                (adValue.valueMicros / 1000000.0),
                adValue.currencyCode,
                adUnitId,
                nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            Adjust.trackAdRevenue(adjustAdRevenueE)
        }

        private fun notifyLoadedCallbackE(
            callbackE: Ref.ObjectRef<((NativeAd) -> Unit)?>,
            nativeAd: NativeAd
        ) {
            callbackE.element?.invoke(nativeAd)
            callbackE.element = null
        }

        private fun notifyLoadedCallbackF(
            callbackF: Ref.ObjectRef<((NativeAd) -> Unit)?>,
            nativeAd: NativeAd
        ) {
            callbackF.element?.invoke(nativeAd)
            callbackF.element = null
        }

        private fun notifyLoadedCallbackG(
            callbackG: Ref.ObjectRef<((NativeAd) -> Unit)?>,
            nativeAd: NativeAd
        ) {
            callbackG.element?.invoke(nativeAd)
            callbackG.element = null
        }

    }
}
