/*
 * Loads Google Ad Manager native ads through the Mobile Ads AdLoader and shows them inside
 * app-supplied layouts, on top of the item bookkeeping inherited from BaseNativeAds. Load entry
 * points differ in strategy: a gated single request, parallel or sequential floors, exit, default
 * and mediation loads. Each one builds a loader whose result handlers come from the listener and
 * callback classes imported from this package, then launches loadAd on Dispatchers.Main in the
 * inherited scope. The show methods follow one path: pick an ad with getBestLoadedAd, bind its
 * assets into a NativeAdView, attach it to the parent, remove the item, notify the listener and
 * usually start a refill via loadNativeAdWithBidding. Every binder installs a paid-event listener
 * that converts the ad value and reports it to the tracking logger and to Adjust.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NativeAdListener
import com.google.sdk_bmik.NativeAdLoadCallback3
import com.google.sdk_bmik.AdUnitIdResolver as AdsUnitResolver
import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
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
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import app.controller.CoreController
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import com.google.sdk_bmik.CustomAnimateVideoCallback as SquareVideoLifecycleCallbacks
import com.google.sdk_bmik.CustomAnimateVideoCallbackAlt as PorVideoLifecycleCallbacks
import com.google.sdk_bmik.NativeAdFailNotifier as NativeAdsShowFailedCallback
import com.google.sdk_bmik.AdLoadedNotifier as NativeAdsShownCallback
import com.google.sdk_bmik.NativeAdFailNotifier as CustomAdsShowFailedCallback
import com.google.sdk_bmik.AdLoadedNotifier as CustomAdsShownCallback
import com.google.sdk_bmik.NativeAdFailNotifier as ExitAdShowFailedCallback
import com.google.sdk_bmik.AdLoadedNotifier as ExitAdShownCallback
import com.google.sdk_bmik.NativeAdFailNotifier as AdsShowFailedCallback
import com.google.sdk_bmik.AdLoadedNotifier as AdsShownCallback
import com.google.sdk_bmik.NativeAdFailNotifier as FullAdsShowFailedCallback
import com.google.sdk_bmik.AdLoadedNotifier as FullAdsShownCallback
import com.google.sdk_bmik.NativeAdFailNotifier as AdObjectShowFailedCallback
import com.google.sdk_bmik.AdLoadedNotifier as AdObjectShownCallback
import com.google.sdk_bmik.NativeAdFailNotifier as AdmobFullAdsShowFailedCallback
import com.google.sdk_bmik.AdLoadedNotifier as AdmobFullAdsShownCallback
import com.google.sdk_bmik.GamFloorCallback as BannerBidAdsCallback
import com.google.sdk_bmik.NativeGamLoadCallback2 as ParallelAdLoadedCallback
import com.google.sdk_bmik.GamNativeAdListener as ParallelNativeAdListener
import com.google.sdk_bmik.GamNativeAdListener as AdLoadedNotifierSecond
import com.google.sdk_bmik.NativeAdLoadedHandler2 as NextAdLoadedCallback
import com.google.sdk_bmik.NotifyFailedAction as NextAdFailedCallback
import com.google.sdk_bmik.DelegatingAdsCallback2 as SequentialFinalListener
import com.google.sdk_bmik.FloorChainCallback as SequentialNextListener
import com.google.sdk_bmik.NativeAdLoadCallback3 as CustomNativeAdLoadedCallback
import com.google.sdk_bmik.NativeAdListener as CustomNativeAdListener
import com.google.sdk_bmik.NativeAdLoadedHandler as DefaultAdLoadedCallback
import com.google.sdk_bmik.NativeMediationLoader as MediationAdLoadedCallback

/**
 * Shared state lives in the parent class: items (candidates for showing), loadedItems (queried by
 * hasLoadedAd and the mediation guard), the loadingAds and isReady flags, and scope.
 */
class NativeGamAds : BaseNativeAds() {

    /**
     * Fallback for showNativeExitAd when no item is available. Only the NativeAd half of the pair
     * is read in this class.
     */
    var cachedExitAd: Pair<NativeAdView?, NativeAd?>? = null

    /** Scope of the parallel and mediation loads: the inherited one. */
    private fun loadScope() = scope

    /**
     * Entry point for refills after a show. If a floor load is already running, it falls straight
     * through to a plain single request. Otherwise it hands everything, including trackingScreen,
     * to CoreController.getBannerBidAds wrapped in a GamFloorCallback, and that callback decides
     * what happens next.
     */
    fun loadNativeAdWithBidding(
        activity: Context,
        adsListener: AdStateController,
        loadListener: AdsLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    ) {
        // loadingAds is set true by fetchAdsParallel and fetchAdsSequential. While it stays true,
        // refills skip the bid lookup.
        if (loadingAds) {
            loadNativeAds(activity, screen, adsDetail, adsListener, loadListener)
            return
        }
        CoreController.getInstance().getBannerBidAds(
            BannerBidAdsCallback(this, activity, screen, adsDetail, adsListener, loadListener, trackingScreen)
        )
    }

    /**
     * Single request for the ad unit resolved from adsDetail under AD_MANAGER. The result reaches
     * loadListener through NativeAdLoadCallback3 on success and through NativeAdListener on
     * failure. The method returns before the load finishes.
     */
    fun loadNativeAds(
        activity: Context,
        screen: String,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        loadListener: AdsLoadListener?
    ) {
        // Counts cached ads that are loaded, hold a non-null ad and have priority 0. Ads from
        // other floors are not counted.
        val adsLoadeds = ArrayList<BaseLoadedAdsDto<*>>()
        loadedItems.forEach {
            if (it.isLoaded && it.loadedAd != null && it.priority == 0) {
                adsLoadeds.add(it)
            }
        }

        // The cap is strict. With one such ad cached, another request still goes out. With two or
        // more, the listener gets onAdLoaded(false) and no request is made.
        if (adsLoadeds.size > 1) {
            loadListener?.onAdLoaded(false)
            return
        }

        // Holder shared with NativeAdLoadCallback3, which can store the delivered ad in it.
        val nativeAd = ObjectRef<NativeAd>()
        // Nullable so the forNativeAd lambda can clear it. The loaded callback then runs at most
        // once per loader, even if the SDK delivers again.
        var callbackLoaded: ((ad: NativeAd) -> Unit)? = null
        callbackLoaded = NativeAdLoadCallback3(nativeAd, adsDetail, loadListener, this)
        val adLoader = AdLoader.Builder(
            activity,
            AdsUnitResolver.resolve(AdsName.AD_MANAGER, adsDetail)
        ).forNativeAd { unifiedNativeAd: NativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        // Video creatives start muted for every load in this class except loadExitNativeAds.
        val videoOptions: VideoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        adLoader.withNativeAdOptions(adOptions)
        // The listener receives the current time as the request start, plus this instance and both
        // listeners, so it can report failures and timing.
        val adLoader1 = adLoader.withAdListener(
            NativeAdListener(
                System.currentTimeMillis(),
                adsDetail,
                loadListener,
                this@NativeGamAds,
                adsListener
            )
        ).build()
        // loadAd is dispatched to the main thread, so callers may invoke this from any thread. Any
        // exception from loadAd surfaces inside the coroutine, not here.
        scope.launch(Dispatchers.Main) {
            adLoader1.loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    /**
     * Mutates items as a side effect. Unloaded entries are dropped and the rest are re-sorted
     * before a pick is made.
     */
    override fun getBestLoadedAd(): BaseLoadedAdsDto<*>? {
        AdLog.logDebugIfEnabled("BaseNativeAds NativeGam getAdSize :${items.size}")
        // Entries not yet loaded are discarded for good, not kept for later.
        items.removeAll(items.filter { !it.isLoaded }.toSet())
        // A comparator failure is swallowed, and the list keeps whatever order it had. Sorting is
        // skipped for zero or one entries.
        try {
            if (this.items.size > 1) {
                this.items.sortWith(BaseLoadedAdsPriorityComparator())
            }
        } catch (e: Throwable) {
        }

        // An ad with adsTarget "high" wins over plain priority order. For example, in sorted items
        // [p1 normal, p2 high], p2 is returned. With no "high" entry, the first loaded non-null ad
        // is returned, and null if there is none.
        return items.firstOrNull { it.isLoaded && it.loadedAd != null && it.adsTarget == "high" }
            ?: items.firstOrNull { it.isLoaded && it.loadedAd != null }
    }

    /**
     * Looks at loadedItems, not at items, which is the list the show methods draw from.
     */
    override fun hasLoadedAd(): Boolean {
        if (this.loadedItems.isEmpty()) {
            return false
        }
        return this.loadedItems.firstOrNull { it.isLoaded && it.loadedAd != null } != null
    }

    /**
     * Fires one request per floor at once. Every floor's callbacks share totalCallback and the
     * floor count itemAdsSize, so the callbacks can tell when all floors have reported.
     */
    fun fetchAdsParallel(
        activity: Context, screen: String, adsListener: AdStateController,
        ads: ArrayList<AdsFloorDetail>, loadListener: AdsLoadListener?
    ) {
        try {
            // Counts finished loads across all floors
            val totalCallback = IntRef()
            // Marks a floor load as running, which makes loadNativeAdWithBidding take its direct
            // path. This method only clears the flag on an exception.
            this@NativeGamAds.setLoadingAds(true)
            val itemAdsSize = ads.size
            AdLog.logDebugIfEnabled("BaseNativeAds NativeGam fetAdsParallel: start load ads $screen, itemAdSize=$itemAdsSize")
            // Requests are issued in AdsFloorPriorityComparator order, but results arrive in
            // whatever order the network returns them.
            val sortedList = ads.sortedWith(AdsFloorPriorityComparator())
            for (item in sortedList) {
                val adManagerId =
                    item.adUnitId(AdsName.AD_MANAGER.value)
                val adLoader = AdLoader.Builder(activity, adManagerId)
                // Created per floor, so each floor's success is reported with its own
                // AdsFloorDetail.
                var callbackLoaded: ((ad: NativeAd) -> Unit)? =
                    ParallelAdLoadedCallback(itemAdsSize, loadListener, this, item, totalCallback)
                adLoader.forNativeAd { unifiedNativeAd ->
                    callbackLoaded?.invoke(unifiedNativeAd)
                    // Cleared after the first delivery so a floor counts at most once on success.
                    callbackLoaded = null
                }
                val videoOptions: VideoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
                adLoader.withNativeAdOptions(adOptions)
                // Shared with the ad listener, which fires and clears it
                val failedCallBack = ObjectRef<(() -> Unit)?>()
                // Failure handler for this floor, built from the same counter and size as the
                // success handler.
                failedCallBack.element =
                    ParallelAdFailedCallback(itemAdsSize, loadListener, this, item, totalCallback)

                // A floor whose priority is already held is not requested. It is reported through
                // its failure handler right away, so it still counts toward itemAdsSize. For
                // example, with 3 floors where one is a duplicate, 1 failure is reported at once
                // and 2 requests go out.
                if (hasDuplicatePriority(item.priority)) {
                    failedCallBack.element?.invoke()
                    // Cleared so this floor's failure handler cannot run a second time.
                    failedCallBack.element = null
                    continue
                }
                val adLoader1 = adLoader.withAdListener(
                    ParallelNativeAdListener(
                        System.currentTimeMillis(), item, failedCallBack, adsListener,
                        this@NativeGamAds
                    )
                ).build()
                // Same dispatch as scope; loadScope only returns the inherited scope.
                loadScope().launch(Dispatchers.Main) {
                    adLoader1.loadAd(AdManagerAdRequest.Builder().build())
                }
            }

        } catch (e: Exception) {
            AdLog.logDebugIfEnabled("BaseNativeAds NativeGam fetAdsParallel: Exception")
            // Only exceptions thrown while setting up the loaders reach here. Load failures arrive
            // later through the listeners.
            this@NativeGamAds.setLoadingAds(false)
            loadListener?.let {
                AdsListenerNotifier.notifyFailed(it)
            }
        }
    }

    /**
     * Binds an ad into a NativeAdView inflated from an XML layout, locating asset views by the
     * ad_* ids. The paid-event listener reports revenue under the Ad Manager platform using
     * adUnitId. Asset views must be assigned before setNativeAd, because that call hands them to
     * the SDK for impression and click tracking.
     */
    fun bindNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
        adUnitId: String
    ) {
        nativeAd.setOnPaidEventListener { adValue: AdValue ->
            reportAdManagerRevenueAlt(adUnitId, nativeAd, adValue)
        }

        // If the layout has no ad_media view, findViewById returns null and no media is
        // registered.
        adView.mediaView = adView.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        // The headline is guaranteed to be in every NativeAd.
        (adView.headlineView as? TextView)?.text = nativeAd.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            // Missing optional assets are hidden with GONE, so they take no space in the layout.
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? TextView)?.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as? ImageView)?.setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
        // Registers the call-to-action view as the click-confirming view, if the layout has one.
        adView.callToActionView?.let { adView.setClickConfirmingView(it) }

        val mediaContent = nativeAd.mediaContent
        val vc = mediaContent?.videoController
        vc?.hasVideoContent()
    }

    /**
     * Loads a single floor for the sequential chain. The outcome goes to loadListener:
     * NativeAdLoadedHandler2 on success, NotifyFailedAction (through the listener) on failure.
     */
    fun loadAdsNext(
        activity: Context,
        ads: AdsFloorDetail,
        loadListener: AdsLoadListener,
        adsListener: AdStateController?
    ) {
        val itemAdsObj = ads
        // A floor whose priority is already held is skipped. It is reported as onAdLoaded(false)
        // with no request, which lets the sequential chain move on.
        if (hasDuplicatePriority(itemAdsObj.priority)) {
            loadListener.onAdLoaded(false)
            return
        }
        val adLoader = AdLoader.Builder(
            activity,
            itemAdsObj.adUnitId(AdsName.AD_MANAGER.value)
        )
        var callbackLoaded: ((ad: NativeAd) -> Unit)? = null
        // Runs at most once, because the lambda clears it after the first delivery.
        callbackLoaded = NextAdLoadedCallback(this, itemAdsObj, loadListener)
        adLoader.forNativeAd { unifiedNativeAd: NativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        val videoOptions: VideoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        adLoader.withNativeAdOptions(adOptions)
        // Shared with the ad listener, which fires and clears it
        val failedCallback = ObjectRef<(() -> Unit)?>()
        // The listener gets this holder rather than the handler itself, so it can fire the handler
        // and then clear it.
        failedCallback.element = NextAdFailedCallback(loadListener)
        // adsListener may be null here, unlike in the other load methods.
        val buildAds = adLoader.withAdListener(
            AdLoadedNotifierSecond(
                System.currentTimeMillis(),
                itemAdsObj,
                failedCallback,
                adsListener,
                this@NativeGamAds
            )

        ).build()

        scope.launch(Dispatchers.Main) {
            buildAds.loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    /**
     * Walks the floors one at a time. Each next floor is started by the FloorChainCallback passed
     * to loadAdsNext, which holds the same iterator. The overall result goes to
     * DelegatingAdsCallback2, which wraps the caller's loadListener.
     */
    fun fetchAdsSequential(
        activity: Context, screen: String, adsListener: AdStateController,
        items: ArrayList<AdsFloorDetail>, trackingScreen: String?, loadListener: AdsLoadListener?
    ) {
        try {
            // Set before the first request so that refills take the direct path in
            // loadNativeAdWithBidding while the chain runs.
            this@NativeGamAds.setLoadingAds(true)
            AdLog.logDebugIfEnabled("BaseNativeAds NativeGam fetAdsSequent: start load ads $screen")
            // Floors load highest priority first (AdsFloorPriorityComparatorAlt), one after another.
            val ads = items.sortedWith(AdsFloorPriorityComparatorAlt())
            // One iterator is shared by the whole chain. Each floor's result advances the same
            // cursor, so no floor is requested twice.
            val iterator = ads.iterator()

            // Final receiver for the chain's outcome, built once and handed to every step.
            val finalCallback = SequentialFinalListener(loadListener, this)

            // With an empty floor list, the final callback gets onAdFailedToLoad(false) straight
            // away and no request is made.
            if (iterator.hasNext()) {
                loadAdsNext(
                    activity,
                    iterator.next(),
                    SequentialNextListener(
                        this, iterator, activity, screen, trackingScreen, finalCallback, adsListener
                    ),
                    adsListener
                )
            } else {
                finalCallback.onAdFailedToLoad(false)
            }
        } catch (e: Exception) {
            // Reached only on a setup exception. The flag is cleared and loadListener, if present,
            // is told that loading failed.
            this@NativeGamAds.setLoadingAds(false)
            loadListener?.let {
                AdsListenerNotifier.notifyFailed(it)
            }
            e.printStackTrace()
        }

    }

    /**
     * Shows the best cached ad in an inflated XML layout placed in the parent's fl_shimmer frame.
     * It returns the shown item, or null when nothing was shown.
     */
    fun showNativeAds(
        activity: Context, parent: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdsLoadListener
    ): BaseLoadedAdsDto<*>? {
        val adNotLoadedCall = NativeAdsShowFailedCallback(mAdsListener)
        val adsShownNotifier = NativeAdsShownCallback(mAdsListener)
        // A missing parent fails without a refill. The two empty-cache branches below also start a
        // refill.
        if (parent == null) {
            adNotLoadedCall.invoke()
            return null
        }
        if (items.isEmpty()) {
            adNotLoadedCall.invoke()
            // Refills pass a null loadListener, so their outcome is not reported to mAdsListener.
            loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        val ad = getBestLoadedAd()
        if (ad == null) {
            adNotLoadedCall.invoke()
            loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        // The layout resource follows layoutType. For example, CUSTOM_MEDIUM inflates
        // widget_ad_view_ceil_medium, and any type not listed falls to widget_ad_view_ceil_small.
        val adView = when (layoutType) {
            AdsLayoutType.NORMAL_LAYOUT -> {
                LayoutInflater.from(activity)
                    .inflate(R.layout.widget_ad_view_ceil, null, false)
            }
            AdsLayoutType.CUSTOM_MINI_LAYOUT -> {
                LayoutInflater.from(activity)
                    .inflate(R.layout.widget_ad_view_ceil_mini, null, false)
            }
            AdsLayoutType.CUSTOM_BOTTOM -> {
                LayoutInflater.from(activity)
                    .inflate(R.layout.widget_ad_view_ceil_bottom, null, false)
            }
            AdsLayoutType.CUSTOM_MEDIUM -> {
                LayoutInflater.from(activity)
                    .inflate(R.layout.widget_ad_view_ceil_medium, null, false)
            }
            else -> {
                LayoutInflater.from(activity)
                    .inflate(R.layout.widget_ad_view_ceil_small, null, false)
            }
        }
        // If the inflated root is not a NativeAdView, nothing is bound or attached, yet the item
        // is still removed and shown is reported below.
        AdsLogger.log("BaseNativeAds NativeGam showNativeAds,p=", ad.priority)
        (adView as? NativeAdView)?.let { nativeAdView ->
            val nativeAd = ad.loadedAd as NativeAd?
            nativeAd?.let { bindNativeAdView(it, nativeAdView, ad.adId ?: "") }
            // The ad view replaces whatever the fl_shimmer frame held. If the parent has no such
            // frame, the view is not attached.
            parent.findViewById<FrameLayout>(R.id.fl_shimmer)?.let { frPlaceholder ->
                frPlaceholder.removeAllViews()
                frPlaceholder.addView(nativeAdView)
            }
        }
        // The item is removed before the refill so it cannot be picked again by the refill or by a
        // concurrent show.
        removeItem(ad)
        adsShownNotifier.invoke()
        loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
        return ad
    }


    /**
     * Variant of showNativeAds that uses custom_* layouts bound by populateNativeAdView. It places
     * the ad view directly in parent, replacing all of the parent's children.
     */
    fun showCustomNativeAds(
        activity: Context, parent: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdsLoadListener
    ): BaseLoadedAdsDto<*>? {
        val adNotLoadedCall = CustomAdsShowFailedCallback(mAdsListener)
        val adsShownNotifier = CustomAdsShownCallback(mAdsListener)

        if (parent == null) {
            adNotLoadedCall.invoke()
            return null
        }
        if (items.isEmpty()) {
            adNotLoadedCall.invoke()
            loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        val ad = getBestLoadedAd()
        if (ad == null) {
            adNotLoadedCall.invoke()
            loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        // Unlike showNativeAds, these casts are hard. If a layout root were not a NativeAdView,
        // ClassCastException would propagate to the caller.
        val adView = when (layoutType) {
            // ROUND_ALL_LAYOUT maps to widget_ad_view_ceil_round_all and GRID_LAYOUT to
            // widget_ad_view_ceil_grid. Every other type uses widget_ad_view_ceil_round_small.
            AdsLayoutType.ROUND_ALL_LAYOUT -> {
                LayoutInflater.from(activity)
                    .inflate(R.layout.widget_ad_view_ceil_round_all, null, false) as NativeAdView
            }
            AdsLayoutType.GRID_LAYOUT -> {
                LayoutInflater.from(activity)
                    .inflate(R.layout.widget_ad_view_ceil_grid, null, false) as NativeAdView
            }
            else -> {
                LayoutInflater.from(activity)
                    .inflate(R.layout.widget_ad_view_ceil_round_small, null, false) as NativeAdView
            }
        }
        AdLog.logDebugIfEnabled("BaseNativeAds NativeGam showCustomNativeAds,p=${ad.priority}")
        val nativeAd = ad.loadedAd as NativeAd?
        nativeAd?.let { populateNativeAdView(it, adView, ad.adId ?: "") }
        // The whole parent is cleared, not a placeholder frame inside it.
        parent.removeAllViews()
        parent.addView(adView)
        removeItem(ad)
        adsShownNotifier.invoke()
        loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
        return ad
    }


    /**
     * Binder for the custom_* layouts. Unlike bindNativeAdView, it registers no media view and no
     * click-confirming view, and it reports revenue through reportAdManagerRevenue.
     */
    fun populateNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
        adUnitId: String
    ) {
        nativeAd.setOnPaidEventListener { adValue: AdValue ->
            reportAdManagerRevenue(adUnitId, nativeAd, adValue)
        }

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.custom_ad_headline)
        adView.bodyView = adView.findViewById(R.id.custom_ad_body)
        adView.callToActionView = adView.findViewById(R.id.custom_ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.custom_ad_icon)

        // The headline is guaranteed to be in every NativeAd.
        (adView.headlineView as? TextView)?.text = nativeAd.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? TextView)?.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as? ImageView)?.setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Pass-through to loadNativeAds. idAds lands in the screen parameter.
     */
    fun loadNativeAds2(context: Context, idAds: String, adsDetail: AdsDetail, listener: AdStateController, callback: AdsLoadListener?) =
        loadNativeAds(context, idAds, adsDetail, listener, callback)

    /**
     * Pass-through to loadCustomNativeAds. idAds lands in the screen parameter.
     */
    fun loadCustomNativeAds2(context: Context, idAds: String, adsDetail: AdsDetail, listener: AdStateController, callback: AdsLoadListener?) =
        loadCustomNativeAds(context, idAds, adsDetail, listener, callback)

    /**
     * Same request shape as loadNativeAds, but without the priority-0 cap. Results go through
     * NativeAdLoadCallback3 and NativeAdListener under their custom aliases.
     */
    fun loadCustomNativeAds(
        activity: Context,
        screen: String,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        loadListener: AdsLoadListener?
    ) {
        // Captured before the loader is built, so the listener's start time also covers builder
        // setup.
        val now = System.currentTimeMillis()
        val nativeAd = ObjectRef<NativeAd>()
        var callbackLoaded: ((ad: NativeAd) -> Unit)? = null
        callbackLoaded = CustomNativeAdLoadedCallback(nativeAd, adsDetail, loadListener, this)
        val adLoadId = AdsUnitResolver.resolve(AdsName.AD_MANAGER, adsDetail)
        val adLoader = AdLoader.Builder(
            activity,
            adLoadId
        ).forNativeAd { unifiedNativeAd: NativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        val videoOptions: VideoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        adLoader.withNativeAdOptions(adOptions)
        val adLoader1 = adLoader.withAdListener(
            CustomNativeAdListener(
                now,
                adsDetail,
                loadListener,
                this@NativeGamAds,
                adsListener
            )
        ).build()
        scope.launch(Dispatchers.Main) {
            adLoader1.loadAd(AdManagerAdRequest.Builder().build())
        }

    }

    /**
     * Requests the exit ad. The success handler ExitNativeAdLoadedCallback gets no holder, only
     * the listener and this instance. Failures go through ExitNativeAdListener.
     */
    fun loadExitNativeAds(
        activity: Activity,
        screen: String,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        loadListener: AdsLoadListener?
    ) {
        var callbackLoaded: ((ad: NativeAd) -> Unit)? = null
        callbackLoaded = ExitNativeAdLoadedCallback(loadListener, this)
        val adLoadId = AdsUnitResolver.resolve(AdsName.AD_MANAGER, adsDetail)
        val adLoader = AdLoader.Builder(
            activity,
            adLoadId
        ).forNativeAd { unifiedNativeAd: NativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        // The only load in this class whose video does not start muted.
        val videoOptions: VideoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        adLoader.withNativeAdOptions(adOptions)
        val adLoader1 = adLoader.withAdListener(
            ExitNativeAdListener(
                System.currentTimeMillis(),
                adsDetail,
                loadListener,
                this@NativeGamAds,
                adsListener
            )
        ).build()
        scope.launch(Dispatchers.Main) {
            adLoader1.loadAd(AdManagerAdRequest.Builder().build())
        }

    }


    /**
     * Builds a NativeAdView in code and fills it from the square asset views of walf. The walf
     * layout is then added as the child of the new view. This is chosen by
     * createAdViewByAspectRatio when the media aspect ratio is exactly 1. Paid events are reported
     * under the AdMob platform.
     */
    override fun createSquareNativeAdView(
        context: Context,
        nativeAd: NativeAd,
        adUnitId: String,
        walf: IkmWALF
    ): NativeAdView? {
        // The context parameter keeps the object strongly reachable, so get() returns it here.
        val safeContext = WeakReference(context).get() ?: return null
        val adView = NativeAdView(safeContext)
        nativeAd.setOnPaidEventListener { adValue: AdValue ->
            reportAdMobRevenue(adUnitId, nativeAd, adValue)
        }

        // The media view comes from walf's square media holder. If that holder is missing or does
        // not produce a MediaView, no media is registered.
        adView.mediaView = walf.mediaViewSquare?.createMediaView(AdsName.AD_MOB) as? MediaView

        // Set other ad assets.
        adView.headlineView = walf.titleViewSquare
        adView.bodyView = walf.bodyViewSquare
        adView.callToActionView = walf.callToActionViewSquare
        adView.iconView = walf.iconViewSquare

        // The headline is guaranteed to be in every NativeAd.
        (adView.headlineView as? TextView)?.text = nativeAd.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? TextView)?.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            // loaded records whether the rounded Glide path was taken. It stays false when
            // roundIcon is 0 or less, or when Glide throws, and the plain drawable is then set
            // below.
            var loaded = false
            val img = (adView.iconView as? ImageView)
            if (walf.roundIcon > 0) {
                try {
                    if (img != null) {
                        // Glide applies RoundedCorners with a radius of roundIcon. For example,
                        // roundIcon 8 requests 8-pixel corners, and Glide loads the image
                        // asynchronously.
                        Glide.with(img).load(nativeAd.icon?.drawable)
                            .transform(RoundedCorners(walf.roundIcon))
                            .into(img)
                    }
                    // Set even when the icon view is not an ImageView. In that case the fallback
                    // below is skipped, but it would have done nothing anyway.
                    loaded = true
                } catch (e: Throwable) {
                }
            }
            if (!loaded) {
                (adView.iconView as? ImageView)?.setImageDrawable(
                    nativeAd.icon?.drawable
                )
            }
            adView.iconView?.visibility = View.VISIBLE
        }

        // These extra asset views are assigned before setNativeAd, so the SDK tracks them too.
        adView.starRatingView = walf.starRatingViewSquare
        adView.priceView = walf.priceViewSquare
        adView.storeView = walf.storeViewSquare
        adView.advertiserView = walf.advertiserViewSquare

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.GONE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as? TextView)?.text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.GONE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as? TextView)?.text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            // A rating is shown only when it is above zero. For example, 4.5 displays "4.5", while
            // 0.0 hides the view just like a missing rating.
            val starValue = nativeAd.starRating?.toFloat() ?: 0f
            if (starValue > 0f) {
                (adView.starRatingView as? TextView)?.text = starValue.toString()
                adView.starRatingView?.visibility = View.VISIBLE
            } else {
                adView.starRatingView?.visibility = View.GONE
            }
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
        adView.callToActionView?.let { adView.setClickConfirmingView(it) }

        val mediaContent = nativeAd.mediaContent
        val vc = mediaContent?.videoController

        // Video settings apply only when the media has video content.
        if (vc?.hasVideoContent() == true) {
            try {
                // Mute is attempted for the configured muteVideo value, and a failing controller
                // call is ignored.
                vc.mute(walf.muteVideo)
            } catch (e: Throwable) {
            }

            // Lifecycle callbacks are installed only when the layout provides customAnimateView.
            // They receive walf so they can act on that layout.
            if (walf.customAnimateView != null) {
                vc.videoLifecycleCallbacks = SquareVideoLifecycleCallbacks(walf)
            }
        }
        // Runs after setNativeAd, so the media scaling from walf applies to the image children
        // present at that point.
        applyMediaScale(adView, walf)

        // walf must not already have a parent at this point. The show methods detach it from any
        // earlier NativeAdView before calling a builder.
        adView.addView(walf)
        return adView
    }

    /**
     * Shows the exit ad in widget_ad_view_ceil. If getBestLoadedAd yields nothing, it falls back
     * to cachedExitAd. It never starts a refill.
     */
    override fun showNativeExitAd(
        activity: Activity, parent: ViewGroup?,
        layoutType: AdsLayoutType,
        mAdsListener: AdsLoadListener
    ) {
        val adNotLoadedCall = ExitAdShowFailedCallback(mAdsListener)
        val adsShownNotifier = ExitAdShownCallback(mAdsListener)
        if (parent == null) {
            adNotLoadedCall.invoke()
            return
        }
        // Gives up only when both sources are empty. With cachedExitAd set, it proceeds even if
        // items is empty.
        if (items.isEmpty() && cachedExitAd == null) {
            adNotLoadedCall.invoke()
            return
        }
        // May be null. In that case the cached NativeAd is bound and the revenue ad unit id passed
        // is blank.
        val ad = getBestLoadedAd()
        val adView = LayoutInflater.from(activity)
            .inflate(R.layout.widget_ad_view_ceil, null, false)
        AdsLogger.log("BaseNativeAds NativeGam showNativeExitAd,p=", ad?.priority ?: 0)
        (adView as? NativeAdView)?.let { nativeAdView ->
            val nativeAd = (ad?.loadedAd as NativeAd?) ?: cachedExitAd?.second
            nativeAd?.let { bindNativeAdView(it, nativeAdView, ad?.adId ?: "") }
            parent.findViewById<FrameLayout>(R.id.fl_shimmer)?.let { frPlaceholder ->
                frPlaceholder.removeAllViews()
                frPlaceholder.addView(nativeAdView)
            }
        }
        // Only an item taken from items is removed. The cached exit ad stays in cachedExitAd.
        ad?.let { removeItem(it) }
        adsShownNotifier.invoke()

    }

    /**
     * Shows the best cached ad by building a NativeAdView around the given IkmWidgetAdLayout with
     * createNativeAdView, then puts it in the parent's fl_shimmer frame.
     */
    fun showAds(
        activity: Context, parent: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adView: IkmWidgetAdLayout,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdsLoadListener
    ): BaseLoadedAdsDto<*>? {
        val adNotLoadedCall = AdsShowFailedCallback(mAdsListener)
        val adsShownNotifier = AdsShownCallback(mAdsListener)
        if (parent == null) {
            adNotLoadedCall.invoke()
            return null
        }
        if (items.isEmpty()) {
            adNotLoadedCall.invoke()
            loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        val ad = getBestLoadedAd()
        if (ad == null) {
            adNotLoadedCall.invoke()
            loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }
        AdsLogger.log("BaseNativeAds NativeGam showAds,p=", ad.priority)
        try {
            // Detaches the layout from the NativeAdView it was last shown in. Adding a view that
            // already has a parent would throw IllegalStateException in createNativeAdView.
            try {
                (adView.parent as? NativeAdView)?.removeView(adView)
            } catch (e: Throwable) {
            }
            // Asks the IkmWidgetAdView enclosing the parent to destroyAds before the new ad is
            // bound. Failures are ignored.
            try {
                (parent.parent as? IkmWidgetAdView)?.destroyAds()
            } catch (e: Throwable) {
            }

            val nativeAd = ad.loadedAd as NativeAd?
            if (nativeAd != null) {
                val bindNativeAd = createNativeAdView(activity, nativeAd, ad.adId ?: "", adView)
                // A null view leaves the item in items and reports failure. No refill is started.
                if (bindNativeAd == null) {
                    adNotLoadedCall.invoke()
                    AdLog.logDebugIfEnabled("BaseNativeAds NativeGam showAds adViewNull")
                    return null
                }
                parent.findViewById<FrameLayout>(R.id.fl_shimmer)?.let { frPlaceholder ->
                    frPlaceholder.removeAllViews()
                    frPlaceholder.addView(bindNativeAd)
                }
            }
            // If loadedAd is null, nothing is attached, yet the item is still removed and shown is
            // reported.
            removeItem(ad)
        } catch (e: Exception) {
            // On any exception, the item is dropped so the same ad is not retried, and failure is
            // reported without a refill.
            removeItem(ad)
            adNotLoadedCall.invoke()
            com.mbridge.msdk.dycreator.baseview.a_2.p("BaseNativeAds NativeGam showAds error:", e.message)
            return null
        }
        adsShownNotifier.invoke()
        // Refill runs only after a successful show.
        loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
        return ad
    }

    /**
     * Full-size show that lets createAdViewByAspectRatio choose the square, portrait or landscape
     * builder. adLayout is passed both as the layout and as walf.
     */
    override fun showNativeAdsFull(
        activity: Context, parent: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdsLoadListener
    ) {
        val adNotLoadedCall = FullAdsShowFailedCallback(mAdsListener)
        val adsShownNotifier = FullAdsShownCallback(mAdsListener)
        if (parent == null) {
            adNotLoadedCall.invoke()
            return
        }
        if (items.isEmpty()) {
            adNotLoadedCall.invoke()
            loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return
        }
        val ad = getBestLoadedAd()
        if (ad == null) {
            adNotLoadedCall.invoke()
            loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return
        }
        AdsLogger.log("BaseNativeAds NativeGam showNativeAdsFull,p=", ad.priority)

        try {
            try {
                (adLayout.parent as? NativeAdView)?.removeView(adLayout)
            } catch (e: Throwable) {
            }
            try {
                (parent.parent as? IkmWidgetAdView)?.destroyAds()
            } catch (e: Throwable) {
            }

            val nativeAd = ad.loadedAd as NativeAd?
            if (nativeAd != null) {
                val bindNativeAd = createAdViewByAspectRatio(
                    adLayout,
                    nativeAd,
                    adLayout,
                    activity,
                    adsDetail
                )
                if (bindNativeAd == null) {
                    adNotLoadedCall.invoke()
                    AdLog.logDebugIfEnabled("BaseNativeAds NativeGam showNativeAdsFull adViewNull")
                    return
                }
                parent.findViewById<FrameLayout>(R.id.fl_shimmer)?.let { frPlaceholder ->
                    frPlaceholder.removeAllViews()
                    frPlaceholder.addView(bindNativeAd)
                }
            }
            // Records the shown NativeAd on the widget view. It is null when loadedAd is null.
            adView.currentAdViewItem = ad.loadedAd as NativeAd?
            removeItem(ad)
        } catch (e: Exception) {
            // This also catches a ClassCastException from createAdViewByAspectRatio when adLayout
            // is not an IkmWALF.
            removeItem(ad)
            adNotLoadedCall.invoke()
            com.mbridge.msdk.dycreator.baseview.a_2.p(
                "BaseNativeAds NativeGam showNativeAdsFull error:",
                e.message
            )
            return
        }
        adsShownNotifier.invoke()
        loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
    }

    /**
     * Builder for the landscape and general case. It uses walf's non-suffixed asset views, creates
     * the media view for AD_MANAGER and reports revenue via reportAdManagerRevenueSecond. Unlike
     * the square and portrait builders, it installs no video lifecycle callbacks.
     */
    fun createNativeAdView(
        context: Context,
        nativeAd: NativeAd,
        adUnitId: String,
        walf: IkmWidgetAdLayout
    ): NativeAdView? {
        val safeContext = WeakReference(context).get() ?: return null
        val adView = NativeAdView(safeContext)
        nativeAd.setOnPaidEventListener { adValue: AdValue ->
            reportAdManagerRevenueSecond(adUnitId, nativeAd, adValue)
        }

        // The media view is created by walf's media holder for AD_MANAGER. The square and portrait
        // builders ask for AD_MOB instead.
        adView.mediaView = walf.mediaView?.createMediaView(AdsName.AD_MANAGER) as? MediaView

        // Set other ad assets.
        adView.headlineView = walf.titleView
        adView.bodyView = walf.bodyView
        adView.callToActionView = walf.callToActionView
        adView.iconView = walf.iconView

        // The headline is guaranteed to be in every NativeAd.
        (adView.headlineView as? TextView)?.text = nativeAd.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? TextView)?.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            // Same rounded-icon path as the square builder: Glide with RoundedCorners when
            // roundIcon is above 0, and the plain drawable otherwise or on error.
            var loaded = false
            val img = (adView.iconView as? ImageView)
            if (walf.roundIcon > 0) {
                try {
                    if (img != null) {
                        Glide.with(img).load(nativeAd.icon?.drawable)
                            .transform(RoundedCorners(walf.roundIcon))
                            .into(img)
                    }
                    loaded = true
                } catch (e: Throwable) {
                }
            }
            if (!loaded) {
                (adView.iconView as? ImageView)?.setImageDrawable(
                    nativeAd.icon?.drawable
                )
            }
            adView.iconView?.visibility = View.VISIBLE
        }

        adView.starRatingView = walf.starRatingView
        adView.priceView = walf.priceView
        adView.storeView = walf.storeView
        adView.advertiserView = walf.advertiserView


        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.GONE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as? TextView)?.text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.GONE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as? TextView)?.text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            // Ratings of zero or below are hidden, the same as a missing rating.
            val starValue = nativeAd.starRating?.toFloat() ?: 0f
            if (starValue > 0f) {
                (adView.starRatingView as? TextView)?.text = starValue.toString()
                adView.starRatingView?.visibility = View.VISIBLE
            } else {
                adView.starRatingView?.visibility = View.GONE
            }
        }


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
        adView.callToActionView?.let { adView.setClickConfirmingView(it) }

        val mediaContent = nativeAd.mediaContent
        val vc = mediaContent?.videoController

        if (vc?.hasVideoContent() == true) {
            try {
                // Only muting is configured here. No animation callbacks are attached.
                vc.mute(walf.muteVideo)
            } catch (e: Throwable) {
            }
        }
        applyMediaScale(adView, walf)

        adView.addView(walf)

        return adView
    }

    /**
     * Shows either the ad stored on the IkmNativeAdView or, when ignoreResource is true, the best
     * cached ad. It returns the shown item or null. It neither calls destroyAds nor starts a
     * refill after success.
     */
    fun showAdsWithAdObject(
        activity: Context, parent: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdStateController,
        mAdsListener: AdsLoadListener,
        adView: IkmNativeAdView,
        ignoreResource: Boolean
    ): BaseLoadedAdsDto<*>? {
        val adNotLoadedCall = AdObjectShowFailedCallback(mAdsListener)
        val adsShownNotifier = AdObjectShownCallback(mAdsListener)
        if (parent == null) {
            adNotLoadedCall.invoke()
            return null
        }
        // adObject must be set even when ignoreResource is true and the ad actually comes from
        // items.
        if (adView.adObject == null) {
            adNotLoadedCall.invoke()
            return null
        }
        // When ignoreResource is false, an adObject that is not a BaseLoadedAdsDto casts to null
        // and takes the failure path below.
        val ad =
            if (ignoreResource) getBestLoadedAd() else adView.adObject as? BaseLoadedAdsDto<*>
        if (ad == null) {
            // The refill passes screen as the tracking screen as well.
            loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, screen)
            adNotLoadedCall.invoke()
            return null
        }
        AdsLogger.log("BaseNativeAds NativeGam showAds,p=", ad.priority)

        try {
            try {
                (adLayout.parent as? NativeAdView)?.removeView(adLayout)
            } catch (e: Throwable) {
            }
            val nativeAd = ad.loadedAd as NativeAd?
            if (nativeAd != null) {
                val bindNativeAd = createNativeAdView(activity, nativeAd, ad.adId ?: "", adLayout)
                if (bindNativeAd == null) {
                    adNotLoadedCall.invoke()
                    AdLog.logDebugIfEnabled("BaseNativeAds NativeGam showAds adViewNull")
                    return null
                }
                parent.findViewById<FrameLayout>(R.id.fl_shimmer)?.let { frPlaceholder ->
                    frPlaceholder.removeAllViews()
                    frPlaceholder.addView(bindNativeAd)
                }
            }
            // removeItem is called even when the ad came from adObject rather than items.
            removeItem(ad)
        } catch (e: Exception) {
            removeItem(ad)
            adNotLoadedCall.invoke()
            com.mbridge.msdk.dycreator.baseview.a_2.p("BaseNativeAds NativeGam showAds error:", e.message)
            return null
        }
        adsShownNotifier.invoke()
        return ad
    }

    /**
     * Loads the fallback native ad from CoreController.getOtherNativeAds, but only when that
     * configuration names the Ad Manager network. For any other network it returns without a
     * request and without calling loadListener.
     */
    fun loadDefaultAd(activity: Context, adsListener: AdStateController, loadListener: AdsLoadListener?) {
        val adDefault = CoreController.getInstance().getOtherNativeAds()
        val networkName = adDefault.adsNetwork
        val currentNetwork = AdsName.AD_MANAGER
        if (networkName == currentNetwork.value) {
            val nativeAd = ObjectRef<NativeAd>()
            var callbackLoaded: ((ad: NativeAd) -> Unit)? = null
            callbackLoaded = DefaultAdLoadedCallback(nativeAd, adDefault, loadListener, this)
            // The ad unit id is trimmed, so surrounding whitespace in the configuration does not
            // reach the SDK.
            val adLoader = AdLoader.Builder(
                activity, adDefault.adUnitId(currentNetwork.value).trim()
            ).forNativeAd { unifiedNativeAd: NativeAd ->
                callbackLoaded?.invoke(unifiedNativeAd)
                callbackLoaded = null
            }
            // Set video options
            val videoOptions: VideoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
            adLoader.withNativeAdOptions(adOptions)
            AdLog.logDebugIfEnabled("BaseNativeAds loadDefaultAd start")
            // BackupNativeAdListener gets the configuration object, so failures can be reported
            // against it.
            val adLoader1 = adLoader.withAdListener(
                BackupNativeAdListener(
                    System.currentTimeMillis(),
                    adDefault,
                    loadListener,
                    this@NativeGamAds,
                    adsListener
                )
            ).build()
            scope.launch(Dispatchers.Main) { adLoader1.loadAd(AdManagerAdRequest.Builder().build()) }
        }
    }


    /**
     * Starts a mediation preload at most once while isReady is true, and skips it when a loaded
     * "mediation" item already exists in loadedItems. When mediationDetail.number is above 1, one
     * request asks for that many ads.
     */
    override fun loadMediationAds3(activity: Context, mediationDetail: SdkMediationDetail) {
        if (isReady) {
            AdLog.logDebugIfEnabled("BaseNativeAds NativeGam : loadMediationAds is loading")
            return
        }
        // An existing loaded item with adsName "mediation" means nothing needs loading.
        val adLogs = loadedItems.firstOrNull {
            it.isLoaded && it.loadedAd != null && it.adsName == "mediation"
        }
        if (adLogs != null) {
            AdLog.logDebugIfEnabled("BaseNativeAds NativeGam : loadMediationAds is ready")
            return
        }
        if (isReady) {
            AdLog.logDebugIfEnabled("BaseNativeAds NativeGam : loadMediationAds is loading")
            return
        }
        val adObj = loadedItems.firstOrNull {
            it.isLoaded && it.loadedAd != null && it.adsName == "mediation"
        }
        if (adObj != null) {
            AdLog.logDebugIfEnabled("BaseNativeAds NativeGam : loadMediationAds is ready")
            return
        }
        // A null or blank Ad Manager unit id ends the call before isReady is set, so a later call
        // can still try.
        if (mediationDetail.adUnitId(
                AdsName.AD_MANAGER.value
            ).isNullOrBlank()
        ) {
            AdLog.logDebugIfEnabled("BaseNativeAds NativeGam : loadMediationAds null")
            return
        }
        // Set before the request is launched, so calls arriving while it stays true return early
        // at the first check.
        isReady = true
        val nativeAd = ObjectRef<NativeAd>()
        var callbackLoaded: ((ad: NativeAd) -> Unit)? = null
        // NativeMediationLoader receives the holder, this instance and the detail, and it handles
        // delivered ads.
        callbackLoaded = MediationAdLoadedCallback(nativeAd, this, mediationDetail)
        val adLoader = AdLoader.Builder(
            activity, mediationDetail.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""
        ).forNativeAd { unifiedNativeAd: NativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        // Set video options
        val videoOptions: VideoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        adLoader.withNativeAdOptions(adOptions)
        val adLoader1 = adLoader.withAdListener(
            NativeMediationAdListener(
                this@NativeGamAds,
                System.currentTimeMillis(),
                mediationDetail
            )
        ).build()
        // A null number counts as 0. For example, number 3 calls loadAds with 3, while null, 0 or
        // 1 make a single loadAd call.
        val number = mediationDetail.number ?: 0
        if (number > 1) {
            AdLog.logDebugIfEnabled("BaseNativeAds NativeGam : loadMediationAds start load number:$number")
            loadScope().launch(Dispatchers.Main) {
                adLoader1.loadAds(
                    AdManagerAdRequest.Builder().build(), number
                )
            }
        } else {
            AdLog.logDebugIfEnabled("BaseNativeAds NativeGam : loadMediationAds start load number:1")
            loadScope().launch(Dispatchers.Main) { adLoader1.loadAd(AdManagerAdRequest.Builder().build()) }
        }
    }

    /**
     * Same flow as showNativeAdsFull, including destroyAds, the aspect-ratio builder,
     * currentAdViewItem and the refill. It differs only in its log tags and in the notifier
     * aliases it uses.
     */
    fun showNativeAdmobAdsFull(
        activity: Context, parent: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdsLoadListener
    ) {
        val adNotLoadedCall = AdmobFullAdsShowFailedCallback(mAdsListener)
        val adsShownNotifier = AdmobFullAdsShownCallback(mAdsListener)
        if (parent == null) {
            adNotLoadedCall.invoke()
            return
        }
        if (items.isEmpty()) {
            adNotLoadedCall.invoke()
            loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return
        }
        val ad = getBestLoadedAd()
        if (ad == null) {
            adNotLoadedCall.invoke()
            loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return
        }
        AdsLogger.log("BaseNativeAds NativeAdmob showNativeAdsFull,p=", ad.priority)

        try {
            try {
                (adLayout.parent as? NativeAdView)?.removeView(adLayout)
            } catch (e: Throwable) {
            }
            try {
                (parent.parent as? IkmWidgetAdView)?.destroyAds()
            } catch (e: Throwable) {
            }

            val nativeAd = ad.loadedAd as NativeAd?
            if (nativeAd != null) {
                val bindNativeAd = createAdViewByAspectRatio(
                    adLayout,
                    nativeAd,
                    adLayout,
                    activity,
                    adsDetail
                )
                if (bindNativeAd == null) {
                    adNotLoadedCall.invoke()
                    AdLog.logDebugIfEnabled("BaseNativeAds NativeAdmob showNativeAdsFull adViewNull")
                    return
                }
                parent.findViewById<FrameLayout>(R.id.fl_shimmer)?.let { frPlaceholder ->
                    frPlaceholder.removeAllViews()
                    frPlaceholder.addView(bindNativeAd)
                }
            }
            // Records the NativeAd on the widget view before the item is removed, matching
            // showNativeAdsFull.
            adView.currentAdViewItem = ad.loadedAd as NativeAd?
            removeItem(ad)
        } catch (e: Exception) {
            removeItem(ad)
            adNotLoadedCall.invoke()
            com.mbridge.msdk.dycreator.baseview.a_2.p(
                "BaseNativeAds NativeAdmob showNativeAdsFull error:",
                e.message
            )
            return
        }
        adsShownNotifier.invoke()
        loadNativeAdWithBidding(activity, adsListener, null, adsDetail, screen, trackingScreen)
    }

    /**
     * Portrait builder, chosen when the media aspect ratio is below 1. Video ads bind walf's *Por
     * asset views and static ads bind the *Por2 set. Paid events are reported under AdMob through
     * reportAdMobRevenueAlt.
     */
    override fun createPorNativeAdView(
        context: Context,
        nativeAd: NativeAd,
        adUnitId: String,
        walf: IkmWALF
    ): NativeAdView? {

        val safeContext = WeakReference(context).get() ?: return null
        val adView = NativeAdView(safeContext)
        nativeAd.setOnPaidEventListener { adValue: AdValue ->
            reportAdMobRevenueAlt(adUnitId, nativeAd, adValue)
        }

        adView.mediaView = walf.mediaViewPor?.createMediaView(AdsName.AD_MOB) as? MediaView

        // Video ads and static ads use different sets of asset views.
        val mediaContent = nativeAd.mediaContent
        val vc = mediaContent?.videoController

        // The video check runs before setNativeAd, because it decides which view set is handed to
        // the SDK.
        if (vc?.hasVideoContent() == true) {
            adView.headlineView = walf.titleViewPor
            adView.bodyView = walf.bodyViewPor
            adView.callToActionView = walf.callToActionViewPor
            adView.iconView = walf.iconViewPor
            adView.starRatingView = walf.starRatingViewPor
            adView.storeView = walf.storeViewPor
        } else {
            adView.headlineView = walf.titleViewPor2
            adView.bodyView = walf.bodyViewPor2
            adView.callToActionView = walf.callToActionViewPor2
            adView.iconView = walf.iconViewPor2
            adView.starRatingView = walf.starRatingViewPor2
            adView.storeView = walf.storeViewPor2
        }

        // The headline is guaranteed to be in every NativeAd.
        (adView.headlineView as? TextView)?.text = nativeAd.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? TextView)?.text = nativeAd.callToAction
        }

        // A missing icon is made INVISIBLE here rather than GONE, so it keeps its space in the
        // portrait layout.
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.INVISIBLE
        } else {
            var loaded = false
            val img = (adView.iconView as? ImageView)
            if (walf.roundIcon > 0) {
                try {
                    if (img != null) {
                        Glide.with(img).load(nativeAd.icon?.drawable)
                            .transform(RoundedCorners(walf.roundIcon))
                            .into(img)
                    }
                    loaded = true
                } catch (e: Throwable) {
                }
            }
            if (!loaded) {
                (adView.iconView as? ImageView)?.setImageDrawable(
                    nativeAd.icon?.drawable
                )
            }
            adView.iconView?.visibility = View.VISIBLE
        }

        // Price and advertiser views are shared by both sets. Store and star views come from
        // whichever set was chosen above.
        adView.priceView = walf.priceViewPor
        adView.advertiserView = walf.advertiserViewPor

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.GONE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as? TextView)?.text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.GONE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as? TextView)?.text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            val starValue = nativeAd.starRating?.toFloat() ?: 0f
            if (starValue > 0f) {
                (adView.starRatingView as? TextView)?.text =
                    starValue.toString()
                adView.starRatingView?.visibility = View.VISIBLE
            } else {
                adView.starRatingView?.visibility = View.GONE
            }
        }


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
        adView.callToActionView?.let { adView.setClickConfirmingView(it) }

        // Same video check as above. Video gets mute handling and optional animation callbacks. A
        // static ad instead shows customAnimateView2 when the layout has it.
        if (vc?.hasVideoContent() == true) {
            try {
                vc.mute(walf.muteVideo)
            } catch (e: Throwable) {
            }

            if (walf.customAnimateView != null) {
                vc.videoLifecycleCallbacks = PorVideoLifecycleCallbacks(walf)
            }
        } else {
            walf.customAnimateView2?.visibility = View.VISIBLE
        }

        // Applies walf's media scaling to the image children of the portrait media view.
        applyMediaScale(adView, walf)

        adView.addView(walf)

        return adView
    }

    /**
     * Five revenue reporters with the same body. They differ only in the platform enum and name
     * passed to the tracking logger: Ad Manager for three of them, AdMob for two.
     */
    private companion object {
        /**
         * Used by populateNativeAdView. Each paid event goes first to the tracking logger and then
         * to Adjust.
         */
        fun reportAdManagerRevenue(adUnitId: String, nativeAd: NativeAd, adValue: AdValue) {
            val adRevenue = AdjustAdRevenue("admob_sdk")
            // AdValue reports micros, and dividing by 1,000,000 gives currency units. For example,
            // valueMicros 2500 in USD becomes 0.0025 USD.
            adRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            // The mediation adapter class name comes from the ad's response info. "unknown" is
            // used when no response info is available.
            AnalyticsTracker.trackRevenue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                adUnitId,
                nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )

            Adjust.trackAdRevenue(adRevenue)
        }

        /**
         * Used by bindNativeAdView, which also serves showNativeAds and showNativeExitAd.
         */
        fun reportAdManagerRevenueAlt(adUnitId: String, nativeAd: NativeAd, adValue: AdValue) {
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            AnalyticsTracker.trackRevenue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                adUnitId,
                nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )

            Adjust.trackAdRevenue(adRevenue)
        }

        /**
         * Used by createSquareNativeAdView, reporting under the AdMob platform.
         */
        fun reportAdMobRevenue(adUnitId: String, nativeAd: NativeAd, adValue: AdValue) {
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            AnalyticsTracker.trackRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                adUnitId,
                nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            Adjust.trackAdRevenue(adRevenue)
        }

        /**
         * Used by createPorNativeAdView, reporting under the AdMob platform.
         */
        fun reportAdMobRevenueAlt(adUnitId: String, nativeAd: NativeAd, adValue: AdValue) {
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            AnalyticsTracker.trackRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                adUnitId,
                nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            Adjust.trackAdRevenue(adRevenue)
        }

        /**
         * Used by createNativeAdView, covering showAds, showAdsWithAdObject and the landscape
         * branch.
         */
        fun reportAdManagerRevenueSecond(adUnitId: String, nativeAd: NativeAd, adValue: AdValue) {
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            AnalyticsTracker.trackRevenue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                adUnitId,
                nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            Adjust.trackAdRevenue(adRevenue)
        }
    }

    // Applies the layout's adjustViewBounds and scale type to the images inside the media view.
    fun applyMediaScale(adView: NativeAdView, walf: IkmWidgetAdLayout) {
        // The IkmWALF arguments from the square and portrait builders are accepted here as
        // IkmWidgetAdLayout. Any error is swallowed, leaving the images as they were.
        try {
            val mediaView = adView.mediaView ?: return
            // Only direct children of the media view are visited, and only ImageViews are changed.
            for (view in mediaView.children) {
                if (view is ImageView) {
                    // A null setting in walf's media holder leaves the ImageView's own value
                    // unchanged.
                    val adjusted = walf.mediaView?.mediaAdjustViewBounds
                    if (adjusted != null) view.adjustViewBounds = adjusted
                    val scale = walf.mediaView?.mediaScaleType
                    if (scale != null) view.scaleType = scale
                }
            }
        } catch (e: Throwable) {
        }
    }

    // Picks the square, portrait or landscape layout from the media aspect ratio.
    fun createAdViewByAspectRatio(
        layout: IkmWidgetAdLayout,
        nativeAd: NativeAd,
        walf: IkmWidgetAdLayout,
        context: Context,
        adsDetail: AdsDetail
    ): NativeAdView? {
        // With no media content the ratio is 0, which falls into the portrait branch.
        val aspectRatio = nativeAd.mediaContent?.aspectRatio ?: 0f
        val priority = ""
        when {
            // Exact equality is required. For example, 1.0 uses the square builder, 0.5625 (a 9:16
            // ratio) uses the portrait builder, and 1.78 (a 16:9 ratio) uses createNativeAdView.
            aspectRatio == 1f -> {
                (walf as IkmWALF).setAdAspectRatio(4)
                walf.landscapeView?.visibility = View.GONE
                walf.squareView?.visibility = View.VISIBLE
                walf.portraitView?.visibility = View.GONE
                return createSquareNativeAdView(
                    context, nativeAd,
                    AdsUnitResolver.resolve(AdsName.AD_MOB, adsDetail) ?: priority, layout as IkmWALF
                )
            }
            // Each branch casts walf to IkmWALF, shows only the matching landscape, square or
            // portrait view and passes setAdAspectRatio a branch-specific value. The square and
            // portrait branches also cast layout.
            aspectRatio < 1f -> {
                (walf as IkmWALF).setAdAspectRatio(3)
                walf.landscapeView?.visibility = View.GONE
                walf.squareView?.visibility = View.GONE
                walf.portraitView?.visibility = View.VISIBLE
                return createPorNativeAdView(
                    context, nativeAd,
                    AdsUnitResolver.resolve(AdsName.AD_MOB, adsDetail) ?: priority, layout as IkmWALF
                )
            }
            else -> {
                (walf as IkmWALF).setAdAspectRatio(2)
                walf.landscapeView?.visibility = View.VISIBLE
                walf.squareView?.visibility = View.GONE
                walf.portraitView?.visibility = View.GONE
                // The ad unit id passed for revenue is resolved under AD_MOB in every branch,
                // falling back to the local priority value when resolution returns null.
                return createNativeAdView(context, nativeAd,
                    AdsUnitResolver.resolve(AdsName.AD_MOB, adsDetail) ?: priority, layout)
            }
        }
    }
}
