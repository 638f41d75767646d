/*
 * Loads AppLovin MAX native ads into lists kept on the instance, then renders the best ad that has
 * not expired into a host view. Each load builds a new MaxNativeAdLoader with a revenue listener
 * and a coroutine scope on the main thread that belongs to that load. It also builds a load
 * callback held in a reference cell, which the native-ad listener reaches through, and both share
 * the same loaded-ad and listener cells. The show methods share a sequence: reject a missing
 * container, pick the first usable entry, bind it to a view, remove it from the list, report
 * success and clear the controller's showing state, with two of them also starting the next load.
 * Revenue from each impression goes both to Adjust and to the tracking logger.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.LoadCallbackForwarder as CustomNativeAdsListener
import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.mbridge.msdk.dycreator.baseview.a_2
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

/**
 * The items and loadedItems lists used below are not declared in this class, and every load and
 * show call on one instance works on the same lists.
 */
class BaseNativeMaxAds : BaseNativeAds() {

    /** Set once the banner bid ads were fetched for a MAX load (see MaxBidAdsCallback). */
    var bidAdsLoaded = false

    /** One MAX native load for [screen], tracked under the same screen. */
    fun loadAd(activity: Context, screen: String, adsDetail: AdsDetail, adsListener: AdStateController?, loadListener: AdsLoadListener?) =
        loadNativeAds(activity, adsListener, loadListener, adsDetail, screen, screen)

    /**
     * Forwards to loadNativeAds with a non-null controller; the show methods call it to queue the
     * next ad after they use one or find none.
     */
    fun loadAds(
        activity: Context,
        adsListener: AdStateController,
        loadListener: AdsLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) {
        loadNativeAds(
            activity,
            adsListener,
            loadListener,
            adsDetail,
            screen,
            trackingScreen
        )
    }

    /**
     * Prunes items before choosing. An entry whose holder, ad data or native ad is null, or whose
     * native ad reports expired, is destroyed through its own loader (when ad data exists) and
     * dropped. Survivors are sorted by LoadedAdsPriorityComparator, and the first loaded entry
     * with a non-null holder is returned without being removed; callers remove it after showing
     * it. Example: three items where the middle one expired leave two, sorted by priority, and the
     * head is returned if it is marked loaded.
     */
    fun findFirstLoadedAd(): BaseLoadedAdsDto<*>? {
        AdLog.logDebugIfEnabled("BaseNativeAds NativeMAX getAdSize :" + items.size)
        val invalidList = mutableListOf<BaseLoadedAdsDto<*>>()
        items.forEach { item ->
            val loadedAd = item.loadedAd as NativeAdHolder?
            val nativeAd = loadedAd?.adData?.nativeAd
            if (nativeAd == null || nativeAd.isExpired) {
                // Destroy is only possible when ad data exists; a null holder has no loader to
                // call.
                loadedAd?.adData?.let { loadedAd.loader.destroy(it) }
                invalidList.add(item)
            }
        }
        // Removal happens after the loop, because removing from a list while forEach walks it
        // raises a concurrent modification error.
        items.removeAll(invalidList.toSet())
        // If the comparator throws, the list keeps its pruned order and the lookup goes on; a
        // single item needs no sort.
        runCatching {
            if (items.size > 1) {
                items.sortWith(LoadedAdsPriorityComparator())
            }
        }
        // Null when pruning emptied the list or no entry is marked loaded.
        return items.firstOrNull { it.isLoaded && it.loadedAd != null }
    }

    /**
     * Uses the same pruning as findFirstLoadedAd but over loadedItems, and it does not sort; it
     * only answers whether a usable entry remains after expired ones are destroyed.
     */
    override fun hasLoadedAd(): Boolean {
        val invalidList = mutableListOf<BaseLoadedAdsDto<*>>()

        if (loadedItems.isEmpty()) {
            return false
        }

        loadedItems.forEach { item ->
            val loadedAd = item.loadedAd as NativeAdHolder?
            val nativeAd = loadedAd?.adData?.nativeAd
            if (nativeAd == null || nativeAd.isExpired) {
                loadedAd?.adData?.let { loadedAd.loader.destroy(it) }
                invalidList.add(item)
            }
        }

        loadedItems.removeAll(invalidList.toSet())

        val hasLoaded = loadedItems.firstOrNull {
            it.isLoaded && it.loadedAd != null
        }

        return hasLoaded != null
    }

    /**
     * Starts one MAX load and returns at once; the results arrive through the loader's listener.
     * The load listener and availability flag live in Ref cells so the callback objects made here
     * can read and replace them after this method returns. The SupervisorJob and main-thread scope
     * belong to this single load and go to MaxNativeLoadCallback, so a failing child coroutine
     * does not cancel its siblings.
     */
    fun loadNativeAds(
        activity: Context,
        mAdsListener: AdStateController?,
        loadListener: AdsLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) {
        val mAdsLoadListener = ObjectRef<AdsLoadListener?>()
        mAdsLoadListener.element = loadListener
        // The availability flag starts false and is handed only to the load callback.
        val isNativeAdsAvailable = BooleanRef()
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Main + job)
        val statusAdsResult = StatusAdsResult.START_LOAD
        // The start event is sent before the loader is created, so it is logged even if creating
        // the loader throws.
        AnalyticsTracker.trackActionStart(
            ActionAdsName.NATIVE,
            statusAdsResult,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            "before_load_ads_name",
            AdsScriptName.NATIVE_MAX_NORMAL.value
        )
        // The loading flag is set before the request is issued; nothing in this method clears it.
        setLoadingAds(true)
        val adUnit = adsDetail.adUnitId(AdsName.AD_MAX.value)
        val adLoader = MaxNativeAdLoader(adUnit, activity)
        // Each paid impression from this loader reports through trackAdRevenue, tagged with the
        // MAX unit id from this adsDetail.
        adLoader.setRevenueListener { trackAdRevenue(adsDetail, it) }
        AdLog.logDebugIfEnabled("BaseNativeAds NativeMAX  start load")
        val currentTime = System.currentTimeMillis()
        // Shared cell handed to both callbacks so they work on the same loaded-entry reference.
        val loadedAdRef = ObjectRef<BaseLoadedAdsDto<NativeAdHolder>?>()
        val callbackListener = ObjectRef<MaxNativeLoadCallback?>()
        // The callback is built before the listener because the listener receives its Ref cell.
        callbackListener.element = MaxNativeLoadCallback(
            this,
            loadedAdRef,
            adsDetail,
            adLoader,
            mAdsLoadListener,
            currentTime,
            isNativeAdsAvailable,
            job,
            scope
        )
        // The listener must be attached before loadAd, so the load's events have a receiver.
        adLoader.setNativeAdListener(
            NativeMaxAdListener(
                callbackListener,
                loadedAdRef,
                mAdsLoadListener,
                adLoader,
                currentTime,
                adsDetail,
                mAdsListener
            )
        )
        adLoader.loadAd()
    }

    /**
     * Renders the best stored ad into a fixed MAX template inflated from
     * block_native_ad_max_widget_note_prime and places it in adView's native_ad_container. Every
     * failure path reports through onShowFailed and returns null, and an empty or unusable list
     * also starts a new load with no load listener. On success the entry leaves the list, success
     * is reported, the showing state is cleared and a replacement load begins, so the next show
     * can find a fresh ad.
     */
    fun showNativeAds(
        activity: Context,
        adView: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdsLoadListener
    ): BaseLoadedAdsDto<*>? {
        val onShowFailed = { NativeAdFailNotifier(mAdsListener).invoke() }
        val onShowSuccess = { AdLoadedNotifier(mAdsListener).invoke() }

        if (adView == null) {
            onShowFailed()
            return null
        }

        // For an empty list, the refill load uses custom_banner_screen as its tracking screen.
        if (items.isEmpty()) {
            onShowFailed()
            AdLog.logDebugIfEnabled("BaseNativeAds NativeMAX showAds, no ad 1")
            loadNativeAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                "custom_banner_screen",
            )
            return null
        }

        // findFirstLoadedAd may empty the list by pruning, so null here means no usable entry
        // remained.
        val loadedAds = findFirstLoadedAd()
        if (loadedAds == null) {
            onShowFailed()
            loadAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }

        val layoutId = R.layout.block_native_ad_max_widget_note_prime
        // Inflated without a parent, so the template stays detached until MaxNativeAdView wraps
        // it; a root that is not a ViewGroup becomes null and a failed show.
        val adContainer =
            LayoutInflater.from(activity).inflate(layoutId, null, false) as? ViewGroup

        if (adContainer == null) {
            onShowFailed()
            return null
        }

        val loadedAdResult = loadedAds.loadedAd as NativeAdHolder?
        val nativeAdView = if (loadedAdResult != null) {
            // The binder ids must match views in the inflated template; MAX fills those views when
            // render runs.
            val binder = MaxNativeAdViewBinder.Builder(adContainer)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button).build()
            val nativeAd = MaxNativeAdView(binder, activity)
            // The holder's own loader renders its loaded ad data into the new view.
            loadedAdResult.loader.render(nativeAd, loadedAdResult.adData)
            nativeAd
        } else {
            null
        }

        if (nativeAdView == null) {
            onShowFailed()
            return null
        }

        AdLog.logDebugIfEnabled("BaseNativeAds NativeMAX showNativeAds,p=${loadedAds.priority}")

        val nativeAdLayout = adView.findViewById<FrameLayout>(R.id.native_ad_container)
        // Any previous ad in the container is dropped first, so one ad view is shown; if adView
        // has no such container, nothing is attached but the steps below still run.
        nativeAdLayout?.removeAllViews()
        nativeAdLayout?.addView(nativeAdView)
        // The entry is removed once shown so the same ad is not rendered twice.
        removeItem(loadedAds)
        onShowSuccess()
        AdStateController.clearShowing(adsListener)
        loadAds(
            activity,
            adsListener,
            null,
            adsDetail,
            screen,
            trackingScreen
        )
        return loadedAds
    }

    /**
     * Follows showNativeAds but binds into a caller-supplied IkmWidgetAdLayout through
     * bindNativeAdView instead of the fixed template, and uses different failure and success
     * notifiers. Before binding, the layout is detached from a NativeAdView parent, and the ads of
     * an IkmWidgetAdView holding viewGroup are destroyed.
     */
    fun showAdsWithWidgetLayout(
        activity: Context,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adView: IkmWidgetAdLayout,
        adsDetail: AdsDetail,
        adsListener: AdStateController,
        mAdsListener: AdsLoadListener
    ): BaseLoadedAdsDto<*>? {
        val onShowFailed = { FailedLoadCallbackAction(mAdsListener).invoke() }
        val onShowSuccess = { AdLoadedNotifier3(mAdsListener).invoke() }

        if (viewGroup == null) {
            onShowFailed()
            return null
        }

        if (items.isEmpty()) {
            onShowFailed()
            loadAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                trackingScreen,
            )
            return null
        }

        val loadedAds = findFirstLoadedAd()
        if (loadedAds == null) {
            onShowFailed()
            loadAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                trackingScreen
            )
            return null
        }

        AdsLogger.logInfo("BaseNativeAds NativeMAX showAds,p=", loadedAds.priority)
        try {
            // Android refuses to add a view that already has a parent, so the layout must be
            // detached before it is wrapped again.
            runCatching {
                (adView.parent as? NativeAdView)?.removeView(adView)
            }
        } catch (throwable: Exception) {
            removeItem(loadedAds)
            onShowFailed()
            a_2.p("BaseNativeAds NativeMAX showAds error:", throwable.message)
            return null
        }
        try {
            runCatching {
                (viewGroup.parent as? IkmWidgetAdView)?.destroyAds()
            }
            // A null holder skips binding, but the entry is still removed and success still
            // reported.
            val loadedAdResult = loadedAds.loadedAd as NativeAdHolder?
            if (loadedAdResult != null) {
                val nativeAdView = bindNativeAdView(activity, loadedAdResult, adView)
                val nativeAdLayout = viewGroup.findViewById<FrameLayout>(R.id.native_ad_container)
                nativeAdLayout?.removeAllViews()
                nativeAdLayout?.addView(nativeAdView)
            }
            removeItem(loadedAds)
        } catch (throwable: Exception) {
            // The entry is also removed on the error path, so a broken ad is not picked again.
            removeItem(loadedAds)
            onShowFailed()
            a_2.p("BaseNativeAds NativeMAX showAds error:", throwable.message)
            return null
        }
        onShowSuccess()
        AdStateController.clearShowing(adsListener)
        loadAds(
            activity,
            adsListener,
            null,
            adsDetail,
            screen,
            trackingScreen
        )
        return loadedAds
    }

    /**
     * Shows an ad in adLayout inside viewGroup, taking either the best list entry (when
     * forceLoadAds is true) or the entry stored on adView.adObject. Unlike the other two show
     * methods, it starts no replacement load after success, and only the missing-entry path queues
     * a load.
     */
    fun showNativeAdsCustomWithAdView(
        activity: Context,
        viewGroup: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdStateController,
        mAdsListener: AdsLoadListener,
        adView: IkmNativeAdView,
        forceLoadAds: Boolean
    ): BaseLoadedAdsDto<*>? {
        // This cast throws ClassCastException when mAdsListener is some other AdsLoadListener
        // type, before viewGroup is checked.
        val showListener = mAdsListener as CustomNativeAdsListener
        val onShowFailed = { NotifyAdFailedInvokerAlt(showListener).invoke() }
        val onShowSuccess = { AdLoadedAction(showListener).invoke() }

        if (viewGroup == null) {
            onShowFailed()
            return null
        }

        // adObject must be non-null even when forceLoadAds makes the method ignore it and pick
        // from the list.
        if (adView.adObject == null) {
            onShowFailed()
            return null
        }

        val loadedAds = if (forceLoadAds) {
            findFirstLoadedAd()
        } else {
            // An adObject of another type becomes null here, which leads to a refill load and a
            // failed show.
            adView.adObject as? BaseLoadedAdsDto<*>
        }

        if (loadedAds == null) {
            // The load is queued before failure is reported, with screen used as both the screen
            // and the tracking screen.
            loadAds(activity, adsListener, null, adsDetail, screen, screen)
            onShowFailed()
            return null
        }

        AdsLogger.logInfo("BaseNativeAds NativeMAX showNativeAdsCustomWithAdView,p=", loadedAds.priority)

        try {
            runCatching {
                (adLayout.parent as? NativeAdView)?.removeView(adLayout)
            }
        } catch (e: Exception) {
            removeItem(loadedAds)
            onShowFailed()
            a_2.p("BaseNativeAds NativeMAX showNativeAdsCustomWithAdView error:", e.message)
            return null
        }

        try {
            runCatching {
                (viewGroup.parent as? IkmWidgetAdView)?.destroyAds()
            }
            val loadedAdResult = loadedAds.loadedAd as NativeAdHolder?
            if (loadedAdResult != null) {
                val nativeAdView = bindNativeAdView(activity, loadedAdResult, adLayout)
                val nativeAdLayout = viewGroup.findViewById<FrameLayout>(R.id.native_ad_container)
                nativeAdLayout?.removeAllViews()
                nativeAdLayout?.addView(nativeAdView)
            }
            removeItem(loadedAds)
        } catch (e: Exception) {
            removeItem(loadedAds)
            onShowFailed()
            a_2.p("BaseNativeAds NativeMAX showNativeAdsCustomWithAdView error:", e.message)
            return null
        }

        onShowSuccess()
        AdStateController.clearShowing(adsListener)
        return loadedAds
    }

    /**
     * Sets up a load like loadNativeAds but sends no start event and does not set the loading
     * flag. It attaches MaxNativeAdEventListener instead of NativeMaxAdListener and routes revenue
     * to trackAdRevenueCallback. The callback cell is typed as a (MaxAd) -> Unit function, and
     * MaxNativeLoadCallback is stored in it as that function value.
     */
    fun preloadNativeAds(
        activity: Context,
        screen: String,
        adsDetail: AdsDetail,
        mAdsListener: AdStateController?,
        adsLoadListener: AdsLoadListener?,
    ) {
        val mAdsLoadListener = ObjectRef<AdsLoadListener?>()
        mAdsLoadListener.element = adsLoadListener
        val isNativeAdsAvailable = BooleanRef()
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Main + job)
        val adUnit = adsDetail.adUnitId(AdsName.AD_MAX.value)
        val adLoader = MaxNativeAdLoader(adUnit, activity)
        adLoader.setRevenueListener { trackAdRevenueCallback(adsDetail, it) }
        val currentTime = System.currentTimeMillis()
        AdLog.logDebugIfEnabled("BaseNativeAds NativeMAX  start load")
        val loadedAdRef = ObjectRef<BaseLoadedAdsDto<NativeAdHolder>?>()
        val callbackListener = ObjectRef<((MaxAd) -> Unit)?>()
        callbackListener.element = MaxNativeLoadCallback(
            this,
            loadedAdRef,
            adsDetail,
            adLoader,
            mAdsLoadListener,
            currentTime,
            isNativeAdsAvailable,
            job,
            scope
        )
        adLoader.setNativeAdListener(
            MaxNativeAdEventListener(
                callbackListener,
                loadedAdRef,
                mAdsLoadListener,
                adLoader,
                currentTime,
                adsDetail,
                mAdsListener
            )
        )
        adLoader.loadAd()
    }

    companion object {
        fun setCurrentScreen(entry: String) { }

        /**
         * Lets code outside the instance set its loading flag, as loadNativeAds does before each
         * request.
         */
        fun enableLoading(nativeAds: BaseNativeMaxAds) {
            nativeAds.setLoadingAds(true)
        }

        /**
         * Wraps a caller-designed IkmWidgetAdLayout in a MaxNativeAdView and renders the holder's
         * ad into it. The layout is detached from any parent first, because the MAX view adopts it
         * and a view can have only one parent. Binder ids come from the layout's own title, body,
         * icon, media and advertiser views, and any missing view maps to id 0. A call-to-action
         * that is not a Button is handled below.
         */
        fun bindNativeAdView(
            context: Context,
            holder: NativeAdHolder,
            adLayout: IkmWidgetAdLayout,
        ): MaxNativeAdView {
            runCatching {
                if (adLayout.parent != null) {
                    (adLayout.parent as? ViewGroup)?.removeView(adLayout)
                }
            }

            val cta: TextView?
            if (adLayout.callToActionView is Button) {
                cta = adLayout.callToActionView as Button
            } else {
                // MAX needs a Button to bind; a hidden one is added and clicks on the layout's own view are forwarded to it.
                val button = Button(context)
                cta = button
                // The fixed id is what the binder receives as the call-to-action id for the hidden
                // button.
                button.id = R.id.custom_call_to_action
                // Clicks on the layout's own call-to-action go to the hidden button through
                // performButtonClick; with no such view, nothing forwards clicks.
                adLayout.callToActionView?.setOnClickListener { performButtonClick(button, it) }
                // A text watcher holding the button and the layout observes text changes on the
                // hidden button.
                button.addTextChangedListener(HiddenButtonTextWatcher(button, adLayout))
                // INVISIBLE keeps the 1x1 button in the layout for binding without drawing it.
                button.visibility = View.INVISIBLE
                runCatching {
                    // If adding throws, the failure is swallowed and the binder still gets the
                    // button's id.
                    adLayout.addView(button, ViewGroup.LayoutParams(1, 1))
                }
            }

            val binder = MaxNativeAdViewBinder.Builder(adLayout)
                .setTitleTextViewId(adLayout.titleView?.id ?: 0)
                .setBodyTextViewId(adLayout.bodyView?.id ?: 0)
                .setIconImageViewId(adLayout.iconView?.id ?: 0)
                .setMediaContentViewGroupId(adLayout.mediaView?.id ?: 0)
                .setAdvertiserTextViewId(adLayout.advertiserView?.id ?: 0)
                .setCallToActionButtonId(cta?.id ?: 0)
                .build()
            val nativeAdView = MaxNativeAdView(binder, context)
            // The ad data is drawn into the new view by the loader that fetched it.
            holder.loader.render(nativeAdView, holder.adData)
            return nativeAdView
        }

        /**
         * callOnClick runs the button's attached click listener directly, without the click sound
         * and accessibility event that performClick would add.
         */
        private fun performButtonClick(button: Button, view: View) {
            button.callOnClick()
        }

        /**
         * Reports one MAX impression's revenue three times. The first report is an Adjust
         * applovin_max_sdk event in USD with network, unit and placement. Then the tracking logger
         * receives a MAX revenue record and a general native revenue event. The MAX record uses
         * the unit id reported on the ad, while the general event uses the unit id from
         * currentScreen. Example: revenue 0.002 gives an Adjust event of 0.002 USD and two logger
         * events with the same value.
         */
        fun trackAdRevenue(currentScreen: AdsDetail, ad: MaxAd) {
            val mAdjustRevenue = AdjustAdRevenue("applovin_max_sdk")
            mAdjustRevenue.setRevenue(ad.getRevenue(), "USD")
            mAdjustRevenue.setAdRevenueNetwork(ad.getNetworkName())
            mAdjustRevenue.setAdRevenueUnit(ad.getAdUnitId())
            mAdjustRevenue.setAdRevenuePlacement(ad.getPlacement())
            Adjust.trackAdRevenue(mAdjustRevenue)

            AnalyticsTracker.trackMaxRevenue(
                adsId = ad.getAdUnitId(),
                adsFormat = ad.getFormat().getLabel(),
                adapterClassName = ad.getNetworkName(),
                value = ad.getRevenue()
            )
            AnalyticsTracker.trackAdRevenueEvent(
                adsPlatformName = AdsPlatformName.AD_MAX,
                adsPlatformNetworkName = "Applovin",
                adValue = ad.revenue,
                currencyCode = "USD",
                adsAdUnitId = currentScreen.adUnitId(AdsName.AD_MAX.value),
                adSource = ad.networkName ?: "unknown",
                adsPlatformFormatName = AdsPlatformFormatName.NATIVE,
                statusAds = "Native"
            )
        }

        /**
         * Sends the same three reports with the same arguments as trackAdRevenue; preloadNativeAds
         * attaches this one, while loadNativeAds attaches trackAdRevenue.
         */
        fun trackAdRevenueCallback(currentScreen: AdsDetail, ad: MaxAd) {
            val mAdjustRevenue = AdjustAdRevenue("applovin_max_sdk")
            mAdjustRevenue.setRevenue(ad.getRevenue(), "USD")
            mAdjustRevenue.setAdRevenueNetwork(ad.getNetworkName())
            mAdjustRevenue.setAdRevenueUnit(ad.getAdUnitId())
            mAdjustRevenue.setAdRevenuePlacement(ad.getPlacement())
            Adjust.trackAdRevenue(mAdjustRevenue)

            AnalyticsTracker.trackMaxRevenue(
                adsId = ad.getAdUnitId(),
                adsFormat = ad.getFormat().getLabel(),
                adapterClassName = ad.getNetworkName(),
                value = ad.getRevenue()
            )
            AnalyticsTracker.trackAdRevenueEvent(
                adsPlatformName = AdsPlatformName.AD_MAX,
                adsPlatformNetworkName = "Applovin",
                adValue = ad.revenue,
                currencyCode = "USD",
                adsAdUnitId = currentScreen.adUnitId(AdsName.AD_MAX.value),
                adSource = ad.networkName ?: "unknown",
                adsPlatformFormatName = AdsPlatformFormatName.NATIVE,
                statusAds = "Native"
            )
        }
    }
}
