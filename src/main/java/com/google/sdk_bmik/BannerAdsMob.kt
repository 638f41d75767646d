/*
 * Loads AdMob banner views, keeps the loaded ones, and places them into host layouts or a
 * collapsible popup. Every loader builds an AdView, starts its request, attaches revenue tracking,
 * and gives the view a listener plus loaded and failed callbacks that share Ref holders. Regular
 * banners are shown from loadedAds into the caller's ViewGroup. Collapse banners are shown from
 * otherAds inside a lazily created PopupWindow. The flags adsLoading, collapseAdsLoading and
 * isCollapseAdsShowing decide whether a request is issued or skipped. Each successful show removes
 * the used entry and, except for one screen name, starts another load to refill the pool.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.controller.CoreController
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger
import com.google.sdk_bmik.AdFailedCallback3 as BannerAdsLoadFailAction
import com.google.sdk_bmik.AdFailedCallback3 as BannerLoadFailAction
import com.google.sdk_bmik.AdFailedCallback3 as CollapseAdLoadFailAction
import com.google.sdk_bmik.AdMobBannerLoadedAction as BannerAdLoadedAction
import com.google.sdk_bmik.AdMobBannerListener as CollapseAdMobBannerListener
import com.google.sdk_bmik.AdMobFloorBannerListener as BannerAdListener3
import com.google.sdk_bmik.BannerLoadedCallback as CollapseAdLoadedCallback
import com.google.sdk_bmik.BannerAdsListener as CollapseAdListener
import com.google.sdk_bmik.BannerLoadedCallback
import com.google.sdk_bmik.AdMobBannerLoadedAction
import com.google.sdk_bmik.AdMobBannerListener
import com.google.sdk_bmik.CoreController2 as DisplayHelper

class BannerAdsMob : BaseBannerAds(){

    /**
     * Created on the first showCustomCollapseAd call and reused afterwards; its contentView is the
     * inflated collapse layout. The dismiss listener is attached only when the popup is created.
     */
    var popupWindow: PopupWindow? = null

    companion object {
        private var instance: BannerAdsMob? = null
    }

    /**
     * Reports true only when at least one entry is loaded and holds a non-null ad object; an empty
     * list returns false straight away.
     */
    override fun hasLoadedAd(): Boolean {

        if (this.loadedAds.isEmpty()) {
            return false
        }

        val adsLoaded = this.loadedAds.find { it.isLoaded && it.loadedAd != null }

        return adsLoaded != null
    }

    /**
     * Starts one adaptive-size request for the adsDetail unit unless the pool is already full, and
     * sets adsLoading for the duration. The result reaches bannerLoadListener through
     * BannerLoadedCallback or the failure action, both invoked via BannerAdsMobListener.
     */
    override fun loadBannerAd(
        mContext: Context,
        adsStateListener: AdStateController?,
        bannerLoadListener: AdsLoadListener?,
        adsDetail: AdsDetail,
        screenName: String,
        trackingScreenName: String
    ) {

        // Only loaded priority-0 entries count toward the cap. For example, three such entries
        // give size 3 > 2, so the listener gets onAdLoaded(false) and no request is made. Two
        // entries still allow one more load.
        val adLoaded = this.loadedAds.filter { it.isLoaded && it.loadedAd != null && it.priority == 0 }
        if (adLoaded.size > 2) {
            bannerLoadListener?.onAdLoaded(false)
            return
        } else {
            val startAdLoadTime = System.currentTimeMillis()
            // Marks a regular load in progress; loadBannerAdOrBid reads this flag to choose its
            // path.
            this.adsLoading = true

            val adView = AdView(mContext)
            // getAdaptiveBannerSize sizes the view from the context, unlike the collapse loaders,
            // which take an explicit AdSize.
            adView.setAdSize(getAdaptiveBannerSize(mContext))
            adView.adUnitId = adsDetail.adUnitId(AdsName.AD_MOB.value)
            val adsRequest = AdRequest.Builder().build()
            adView.loadAd(adsRequest)

            // Installed right after loadAd so that paid events for this view are reported under
            // the same unit id that was requested.
            setPaidEventTracking(adView, adsDetail.adUnitId(AdsName.AD_MOB.value))

            // The Ref holders let the listener and the callbacks share mutable slots. loadStateRef
            // is passed to both the loaded callback and the listener, so whatever one stores in
            // its element the other can read.
            val loadStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
            val onLoadedRef = Ref.ObjectRef<(() -> Unit)?>()
            onLoadedRef.element = BannerLoadedCallback(
                this,
                adsDetail,
                adView,
                bannerLoadListener,
                startAdLoadTime,
                loadStateRef
            )
            val onFailedRef = Ref.ObjectRef<(() -> Unit)?>()
            onFailedRef.element = BannerAdsLoadFailAction(bannerLoadListener)

            // The listener gets both callback holders, the start time and adsDetail, so it can run
            // onLoadedRef or onFailedRef once the AdView reports a result.
            adView.adListener = BannerAdsMobListener(
                adsStateListener,
                this,
                onFailedRef,
                startAdLoadTime,
                adsDetail,
                onLoadedRef,
                loadStateRef
            )
        }
    }

    /**
     * Picks between two paths using adsLoading. While it is true, the method issues a direct load
     * with the same priority-0 cap as loadBannerAd. Otherwise it hands a BannerFloorLoader to
     * CoreController's bid request and does not load here.
     */
    override fun loadBannerAdOrBid(
        mContext: Context,
        adsStateListener: AdStateController,
        bannerLoadListener: AdsLoadListener?,
        adsDetail: AdsDetail,
        screenName: String,
        trackingScreenName: String
    ) {
        // This branch does not set adsLoading again, because it is already true here.
        if (this.adsLoading) {
            val adLoaded = this.loadedAds.filter { it.isLoaded && it.loadedAd != null && it.priority == 0 }
            if (adLoaded.size > 2) {
                bannerLoadListener?.onAdLoaded(false)
                return
            } else {
                val startAdLoadTime = System.currentTimeMillis()
                val adView = AdView(mContext)
                adView.setAdSize(getAdaptiveBannerSize(mContext))
                adView.adUnitId = adsDetail.adUnitId(AdsName.AD_MOB.value)
                val adsRequest = AdRequest.Builder().build()
                adView.loadAd(adsRequest)

                setPaidEventTracking(adView, adsDetail.adUnitId(AdsName.AD_MOB.value))

                val loadStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
                val onLoadedRef = Ref.ObjectRef<(() -> Unit)?>()
                onLoadedRef.element = BannerLoadedCallback(
                    this, adsDetail, adView, bannerLoadListener, startAdLoadTime, loadStateRef
                )
                val onFailedRef = Ref.ObjectRef<(() -> Unit)?>()
                onFailedRef.element = BannerLoadFailAction(bannerLoadListener)
                adView.adListener = BannerMobListener(
                    adsStateListener,
                    onFailedRef,
                    startAdLoadTime,
                    adsDetail,
                    onLoadedRef,
                    loadStateRef
                )
            }
        }
        else {
            // The loader carries this instance, the context, both screen names, adsDetail and the
            // listener, so the bid result can drive a floor load on this object.
            CoreController.getInstance().getBannerBidAds(
                BannerFloorLoader(
                    this@BannerAdsMob,
                    mContext,
                    screenName,
                    adsStateListener,
                    trackingScreenName,
                    adsDetail,
                    bannerLoadListener
                )
            )
        }
    }

    /**
     * Skips the request while collapseAdsLoading is true, so only one collapse fetch runs at a
     * time. Otherwise it asks CoreController for bid banners through a CollapseBannerLoader.
     */
    override fun loadBidBannerAd(
        mContext: Context,
        adsDetail: AdsDetail,
        adsStateListener: AdStateController,
        adsLoadListener: EmptyNativeAdListener?
    ) {
        if (this.collapseAdsLoading) {
            return
        }

        CoreController.getInstance().getBannerBidAds(
            CollapseBannerLoader(
                adsDetail,
                this,
                mContext,
                adsStateListener,
                adsLoadListener
            )
        )
    }

    /**
     * Runs showBannerAds with the caller's listener wrapped in BannerReloadListener2. That wrapper
     * receives autoReloadTime and every argument needed to call back into this instance for the
     * next show.
     */
    override fun showBannerWithReload(
        mContext: Context,
        viewGroup: ViewGroup?,
        screenName: String,
        trackingScreenName: String,
        autoReloadTime: Long,
        adsDetail: AdsDetail,
        adsStateListener: AdStateController,
        mAdsListener: AdsLoadListener
    ) {

        showBannerAds(mContext, viewGroup, screenName, adsDetail, adsStateListener, BannerReloadListener2(
            mAdsListener,
            autoReloadTime,
            viewGroup,
            mContext,
            screenName,
            this,
            adsDetail,
            adsStateListener
        ))
    }

    /**
     * Shows the best unattached loaded banner in viewGroup. Failure is reported when there is no
     * container or no usable ad. After a show, or after a failure with a container present, it
     * starts a refill via loadBannerAdOrBid with a null listener and the tracking name
     * "custom_banner_screen".
     */
    override fun showBannerAds(
        mContext: Context,
        viewGroup: ViewGroup?,
        screenName: String,
        adsDetail: AdsDetail,
        adsStateListener: AdStateController,
        mAdsListener: AdsLoadListener
    ) {

        // Both wrappers are built up front so each exit path invokes exactly one of them on
        // mAdsListener.
        val loadFail = LoadFailureCallback(mAdsListener)
        val loadSuccess = BannerLoadSuccessCallback(mAdsListener)

        // A missing container fails without starting a refill.
        if (viewGroup == null) {
            loadFail.invoke()
            return
        }

        // An empty pool fails immediately. A refill is still requested so that a later call can
        // find an ad.
        if (this.loadedAds.isEmpty()) {
            loadFail.invoke()
            // The screen name "bn_s_adw" never triggers a refill, here or on the other two exits
            // of this method.
            if (screenName == "bn_s_adw") {
                return
            }
            loadBannerAdOrBid(
                mContext,
                adsStateListener,
                null,
                adsDetail,
                screenName,
                "custom_banner_screen"
            )
            return
        }

        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob getAdSize :${this.loadedAds.size}")

        // Entries that never finished loading are dropped before sorting, so the search below sees
        // only completed loads.
        this.loadedAds.removeAll(this.loadedAds.filter { !it.isLoaded }.toCollection(arrayListOf()))
        // Sorting needs at least two entries. Any exception from the comparator is swallowed, and
        // the list keeps whatever order it had.
        try {
            if (this.loadedAds.size > 1) {
                this.loadedAds.sortWith(BaseLoadedAdsPriorityComparator3())
            }
        } catch (ex: Throwable) {
        }
        // An AdView that already has a parent cannot be added to another ViewGroup without Android
        // throwing, so attached entries are skipped. An unattached entry with adsTarget "high"
        // wins. Failing that, the first unattached loaded entry in sorted order is used.
        var loadedAd = this.loadedAds.find { it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView?)?.parent == null && it.adsTarget == "high" }
        if (loadedAd == null) {
            loadedAd = this.loadedAds.find { it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView?)?.parent == null }
        }
        if (loadedAd == null) {
            loadFail.invoke()

            if (screenName == "bn_s_adw") {
                return
            }
            loadBannerAdOrBid(
                mContext,
                adsStateListener,
                null,
                adsDetail,
                screenName,
                "custom_banner_screen"
            )
            return
        }

        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob showAdsWithReload,p=${loadedAd.priority}")

        // Clearing the container first makes sure the new banner replaces any previous one instead
        // of stacking beside it.
        viewGroup.removeAllViews()
        viewGroup.addView(loadedAd.loadedAd as View)

        // The shown entry leaves the pool so no later call can try to attach the same view twice.
        removeLoadedAd(loadedAd)

        loadSuccess.invoke()
        if (screenName == "bn_s_adw") {
            return
        }
        // Refills the pool after a successful show, with no listener attached to that load.
        loadBannerAdOrBid(
            mContext,
            adsStateListener,
            null,
            adsDetail,
            screenName,
            "custom_banner_screen"
        )
    }

    /**
     * Works like showBannerAds but orders the pool with a different comparator, has no screen-name
     * exception and uses other result wrappers. After placing the banner inline it also schedules
     * the custom collapse popup and attaches a BannerLoadCallback to the shown entry.
     */
    override fun showCollapseAds(
        mContext: Context,
        viewgroup: ViewGroup?,
        adsStateListener: AdStateController,
        adsLoadListener: AdsLoadListener,
        adsDetail: AdsDetail,
        screenName: String,
        trackingScreenName: String
    ) {
        val loadFail = AdLoadFailActionThree(adsLoadListener)
        val loadSuccess = DelayedAdLoadedNotifier(adsLoadListener)

        if (viewgroup == null) {
            loadFail.invoke()
            return
        }

        if (this.loadedAds.isEmpty()) {
            loadFail.invoke()
            loadBannerAdOrBid(
                mContext,
                adsStateListener,
                null,
                adsDetail,
                screenName,
                "custom_banner_screen"
            )
            return
        }

        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCollapseAds getAdSize :${this.loadedAds.size}")

        this.loadedAds.removeAll(this.loadedAds.filter { !it.isLoaded }.toCollection(arrayListOf()))
        try {
            if (this.loadedAds.size > 1) {
                this.loadedAds.sortWith(BaseLoadedAdsPriorityComparatorSecond())
            }
        } catch (ex: Throwable) {
        }
        var loadedAd = this.loadedAds.find { it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView?)?.parent == null && it.adsTarget == "high" }
        if (loadedAd == null) {
            loadedAd = this.loadedAds.find { it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView?)?.parent == null }
        }
        if (loadedAd == null) {
            loadFail.invoke()
            loadBannerAdOrBid(
                mContext,
                adsStateListener,
                null,
                adsDetail,
                screenName,
                "custom_banner_screen"
            )
            return
        }

        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCollapseAds,p=${loadedAd.priority}")

        viewgroup.removeAllViews()
        viewgroup.addView(loadedAd.loadedAd as View)

        // Shared with the listener so both count down the same remaining collapse shows
        val collapseCount = Ref.IntRef()
        // A null collapseCount becomes 0. For example, a value of 2 makes isAutoRetry true, so
        // retryCollapseAd will open the popup on at most two calls that share this counter.
        collapseCount.element = adsDetail.collapseCount ?: 0
        val isAutoRetry = collapseCount.element > 0

        // Posting defers the popup until this method has returned and the banner has been added.
        // showCustomCollapseAd reads the banner's screen location and attach state.
        viewgroup.post {
            retryCollapseAd(
                isAutoRetry,
                collapseCount,
                mContext,
                adsDetail,
                adsStateListener,
                viewgroup
            )
        }


        // The shown entry's listener receives the same counter and retry flag, so the inline
        // banner can also trigger retryCollapseAd while sharing the remaining count.
        loadedAd.listener = BannerLoadCallback(
            this,
            isAutoRetry,
            collapseCount,
            mContext,
            adsDetail,
            adsStateListener,
            viewgroup
        )

        removeLoadedAd(loadedAd)
        loadSuccess.invoke()
        loadBannerAdOrBid(
            mContext,
            adsStateListener,
            null,
            adsDetail,
            screenName,
            "custom_banner_screen"
        )
    }

    /**
     * Shows the best unattached entry from otherAds in a popup anchored above or below banner.
     * isCollapseAdsShowing blocks overlapping calls. Each path that finds no ad clears the flag
     * and requests more collapse ads through loadBidBannerAd.
     */
    private fun showCustomCollapseAd(
        mContext: Context,
        adsDetail: AdsDetail,
        adsStateListener: AdStateController,
        banner: ViewGroup
    ) {
        AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCustomCollapseAd start")

        // A repeated call while a popup is being shown returns at once, so the popup is not
        // rebuilt underneath itself.
        if (this.isCollapseAdsShowing) {
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCustomCollapseAd fast")
            return
        }
        val loadedAd: BaseLoadedAdsDto<*>?
        this.isCollapseAdsShowing = true
        // The flag is cleared before requesting more, so the next call after that load can try
        // again.
        if (this.otherAds.isEmpty()) {
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCustomCollapseAd no Ad")
            this.isCollapseAdsShowing = false
            loadBidBannerAd(mContext, adsDetail, adsStateListener, null)
            return
        }

        // Unlike the regular pool, entries that are already attached are pruned here as well as
        // unloaded ones, so the find below effectively checks only loaded state and a non-null ad.
        this.otherAds.removeAll(this.otherAds.filter { !it.isLoaded || (it.loadedAd as AdView?)?.parent != null }.toCollection(arrayListOf()))
        try {
            if (this.otherAds.size > 1) {
                this.otherAds.sortWith(LoadedAdsPriorityComparator2())
            }
        } catch (ex: Throwable) {
        }
        loadedAd =
            this.otherAds.find { it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView?)?.parent == null }
        if (loadedAd == null) {
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob showCustomCollapseAd no Ad 2")
            this.isCollapseAdsShowing = false
            loadBidBannerAd(mContext, adsDetail, adsStateListener, null)
            return
        }

        AdsLogger.logDebug("BaseBannerAds BannerAdsMob showCustomCollapseAd,p=", loadedAd.priority)
        // Any popup that is currently open is dismissed before it is reused. The existing content
        // view is kept so the layout is inflated only once.
        popupWindow?.dismiss()
        var contentView: View? = if (this.popupWindow == null) null else this.popupWindow!!.contentView
        if (this.popupWindow == null) {
            val layoutInflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            contentView = layoutInflater?.inflate(R.layout.layout_collapse_banner, null)
            this.popupWindow = PopupWindow(contentView, -1, -2, false)
            // Set only when the popup is first created; dismissing it destroys the AdView of the
            // entry chosen in that call.
            popupWindow!!.setOnDismissListener {
                destroyLoadedAd(loadedAd)
            }
        }
        try {
            // getLocationOnScreen writes the banner's top-left screen coordinates into this array;
            // index 1 is the y value used for the offset.
            val location = intArrayOf(0, 0)
            banner.getLocationOnScreen(location)
            val offsetY: Int
            // For "top", the offset is the banner's y from the top of the screen. Otherwise it is
            // the distance from the banner's top edge to the bottom of the screen.
            offsetY = if (adsDetail.adsPosition == "top") {
                location[1]
            } else {
                val display: Display? = DisplayHelper.getDisplay(mContext)
                var displayMetrics = DisplayMetrics()
                // On API 30 and above, the system resources' metrics are used first, with
                // display.getMetrics as the fallback when density reads 0. Older versions always
                // ask the display.
                if (Build.VERSION.SDK_INT >= 30) {
                    displayMetrics = Resources.getSystem().displayMetrics
                    if (displayMetrics.density == 0.0f) {
                        display?.getMetrics(displayMetrics)
                    }
                } else {
                    display?.getMetrics(displayMetrics)
                }

                // Example: heightPixels 2400 and banner top y 2250 give an offset of 150, which
                // places the popup relative to the lower edge.
                displayMetrics.heightPixels - location[1]
            }
            // The gravity argument follows adsPosition, so the offset computed above is measured
            // from the matching screen edge.
            popupWindow?.showAtLocation(
                banner,
                if (adsDetail.adsPosition == "top") 48 else 80,
                0,
                offsetY
            )
            // A banner that is no longer in a window gets its popup dismissed at once. Otherwise
            // PopupDismissListener is registered for the banner's attach-state changes.
            if (!ViewCompat.isAttachedToWindow(banner)) {
                try {
                    popupWindow?.dismiss()
                } catch (ex: Throwable) {
                }
            } else {
                banner.addOnAttachStateChangeListener(PopupDismissListener(this, banner))
            }

            // The chosen AdView is placed into the popup's ad frame after the frame is cleared. A
            // missing frame or content view leaves the popup without the ad.
            if (contentView != null) {
                val adsView: FrameLayout? =
                    contentView.findViewById(R.id.layout_collapse_banner_ads_view_id)
                if (adsView != null) {
                    adsView.removeAllViews()
                    adsView.addView(loadedAd.loadedAd as View?)
                }
            }

            // Only the close button on the popup's anchored side is shown and wired; both handlers
            // dismiss the popup.
            if (adsDetail.adsPosition == "top") {
                if (contentView != null) {
                    val iv_close_top: ImageView? =
                        contentView.findViewById(R.id.iv_close_top)
                    if (iv_close_top != null) {
                        iv_close_top.setOnClickListener { dismissPopup(it) }
                        iv_close_top.visibility = View.VISIBLE

                    }
                }

            } else {
                if (contentView != null) {
                    val iv_close_bottom: ImageView? =
                        contentView.findViewById(R.id.iv_close_bottom)
                    if (iv_close_bottom != null) {
                        iv_close_bottom.setOnClickListener { dismissPopupOnClick(it) }
                        iv_close_bottom.visibility = View.VISIBLE
                    }

                }
            }
            // The shown entry leaves otherAds. When that empties the list, another collapse load
            // is requested right away.
            removeOtherAd(loadedAd)
            if (this.otherAds.isEmpty()) {
                loadBidBannerAd(mContext, adsDetail, adsStateListener, null)
            }
        } catch (ex: Exception) {
            this.isCollapseAdsShowing = false
            AdLog.logError("BaseBannerAds BannerAdsMob showCustomCollapseAd error:${ex.message}")
        }
    }

    /**
     * Starts a request for every floor at once, highest priority first by
     * AdsFloorPriorityComparator, using the given AdSize, and sets collapseAdsLoading. Floors
     * whose priority already has multiple ads are skipped and reported as already loaded. Loaded
     * and failed callbacks share one counter and the floor count.
     */
    override fun fetchAdsCollapseParallel(
        mContext: Context,
        adsStateListener: AdStateController?,
        listAdsFloor: ArrayList<AdsFloorDetail>,
        adsLoadListener: AdsLoadListener?,
        adSize: AdSize
    ) {
        try {
            // One IntRef is shared by every floor's callbacks in this call, together with
            // countAdsFloor. For example, with 3 floors, each callback gets the same counter and
            // the total 3.
            val countLoad = Ref.IntRef()
            countLoad.element = 0
            this.collapseAdsLoading = true
            val countAdsFloor = listAdsFloor.size
            val sortedList = listAdsFloor.sortedWith(AdsFloorPriorityComparator())
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsCollapseParallel: start load ads, itemAdSize=$countAdsFloor")

            for (itemAds in sortedList) {
                // When hasMultipleAdsWithPriority is true for this floor's priority, no request is
                // made. The listener, if any, is told the ad is already loaded; this can happen
                // once per skipped floor.
                if (hasMultipleAdsWithPriority(itemAds.priority)) {
                    if (adsLoadListener != null) {
                        AdsListenerNotifier.notifyAlreadyLoaded(adsLoadListener)
                    }
                    continue
                }
                val startLoadTime = System.currentTimeMillis()
                val adView = AdView(mContext)
                adView.setAdSize(adSize)
                adView.adUnitId = itemAds.adUnitId(AdsName.AD_MOB.value)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)

                // Revenue arrives in micros; for example, 1_500_000 becomes 1.5 in
                // adValue.currencyCode. The same amount goes to Adjust and to AnalyticsTracker,
                // whose adapter name falls back to "unknown".
                adView.setOnPaidEventListener { adValue ->
                    val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                    adjustAdRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
                    AnalyticsTracker.logAdRevenue(
                        AdsPlatformName.AD_MOB,
                        "Admob",
                        adValue.valueMicros / 1_000_000.0,
                        adValue.currencyCode,
                        itemAds.adUnitId(AdsName.AD_MOB.value),
                        adView.responseInfo?.mediationAdapterClassName ?: "unknown",
                        AdsPlatformFormatName.BANNER,
                        "Banner"
                    )
                    Adjust.trackAdRevenue(adjustAdRevenue)
                }

                // Each floor gets its own holders, so results from different floors never
                // overwrite each other's slots.
                val loadStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
                val onLoadedRef = Ref.ObjectRef<(() -> Unit)?>()
                onLoadedRef.element =
                    BannerFloorLoadTask(
                        this,
                        itemAds,
                        adView,
                        countLoad,
                        countAdsFloor,
                        adsLoadListener,
                        startLoadTime,
                        loadStateRef
                        )

                val onFailedRef = Ref.ObjectRef<(() -> Unit)?>()
                // The failure callback receives the shared counter, the total and the floor, so a
                // failure counts against the same tally as successes.
                onFailedRef.element = BannerCollapseLoadCheck(
                    countLoad,
                    countAdsFloor,
                    this,
                    adsLoadListener,
                    itemAds
                )
                adView.adListener = BannerAdListener(
                    onLoadedRef,
                    loadStateRef,
                    itemAds,
                    onFailedRef,
                    startLoadTime,
                    adsStateListener
                )
            }
        } catch (ex: Exception) {
            // An exception while setting up requests clears collapseAdsLoading and reports a
            // failure. Requests started before the exception keep running.
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsCollapseParallel: Exception")
            this.collapseAdsLoading = false
            if (adsLoadListener != null) {
                AdsListenerNotifier.notifyLoadFailed(adsLoadListener)
            }
        }
    }

    /**
     * Same parallel scheme as fetchAdsCollapseParallel for regular banners: it uses adaptive size,
     * sets adsLoading, orders floors with AdsFloorPriorityOrderComparator and uses the regular
     * loaded and failed callbacks.
     */
    override fun fetchAdsParallel(
        mContext: Context,
        screenName: String,
        adsStateListener: AdStateController?,
        listAdsFloor: ArrayList<AdsFloorDetail>,
        adsLoadListener: AdsLoadListener?
    ) {
        try {
            val countLoad = Ref.IntRef()
            countLoad.element = 0
            this.adsLoading = true
            val countAdsFloor = listAdsFloor.size
            val sortedList = listAdsFloor.sortedWith(AdsFloorPriorityOrderComparator())
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsParallel: start load ads $screenName, itemAdSize=$countAdsFloor")
            for (itemAds in sortedList) {
                if (hasMultipleAdsWithPriority(itemAds.priority)) {
                    if (adsLoadListener != null) {
                        AdsListenerNotifier.notifyAlreadyLoaded(adsLoadListener)
                    }
                    continue
                }
                val startLoadTime = System.currentTimeMillis()
                val adView = AdView(mContext)
                adView.setAdSize(getAdaptiveBannerSize(mContext))
                adView.adUnitId = itemAds.adUnitId(AdsName.AD_MOB.value)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)

                adView.setOnPaidEventListener { adValue ->
                    val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                    adjustAdRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
                    AnalyticsTracker.logAdRevenue(
                        AdsPlatformName.AD_MOB,
                        "Admob",
                        adValue.valueMicros / 1_000_000.0,
                        adValue.currencyCode,
                        itemAds.adUnitId(AdsName.AD_MOB.value),
                        adView.responseInfo?.mediationAdapterClassName ?: "unknown",
                        AdsPlatformFormatName.BANNER,
                        "Banner"
                    )
                    Adjust.trackAdRevenue(adjustAdRevenue)
                }

                val loadStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
                val onLoadedRef = Ref.ObjectRef<(() -> Unit)?>()
                onLoadedRef.element =
                    BannerAdLoadedTask(
                        this,
                        itemAds,
                        adView,
                        countLoad,
                        countAdsFloor,
                        adsLoadListener,
                        startLoadTime,
                        loadStateRef
                        )

                val onFailedRef = Ref.ObjectRef<(() -> Unit)?>()
                onFailedRef.element = AdsFloorLoadCheck(
                    countLoad,
                    countAdsFloor,
                    this,
                    adsLoadListener,
                    itemAds
                )
                adView.adListener = BannerAdListener3(
                    onLoadedRef,
                    loadStateRef,
                    itemAds,
                    onFailedRef,
                    startLoadTime,
                    adsStateListener
                )
            }
        } catch (ex: Exception) {
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsParallel: Exception")
            this.adsLoading = false
            if (adsLoadListener != null) {
                AdsListenerNotifier.notifyLoadFailed(adsLoadListener)
            }
        }
    }

    /**
     * Loads one floor from the iterator and hands the outcome to a NativeAdsRetryCallback that
     * holds the same iterator and arguments. That callback is what can carry on with the remaining
     * floors, so the chain runs one request at a time.
     */
    override fun fetchAdsSequentIterator(
        iterator: Iterator<AdsFloorDetail>,
        mContext: Context,
        screenName: String,
        trackingScreenName: String,
        adsLoadListener: AdsLoadListener?,
        adsStateListener: AdStateController?
    ) {
        // An empty iterator reports a failure with false, as the collapse variant does.
        if (!iterator.hasNext()) {
            adsLoadListener?.onAdFailedToLoad(false)
            return
        }
        val itemAds = iterator.next()
        // finalAction wraps adsLoadListener and is the single place both success and failure of
        // this step are reported.
        val finalAction = NativeAdsRetryCallback(
            this,
            iterator,
            mContext,
            screenName,
            trackingScreenName,
            adsLoadListener,
            adsStateListener,
        )
        // A floor whose priority already has multiple ads is reported to finalAction as
        // onAdLoaded(false) without any request.
        if (hasMultipleAdsWithPriority(itemAds.priority)) {
            finalAction.onAdLoaded(false)
            return
        }
        val startLoadTime = System.currentTimeMillis()
        val adView = AdView(mContext)
        adView.setAdSize(getAdaptiveBannerSize(mContext))
        adView.adUnitId = itemAds.adUnitId(AdsName.AD_MOB.value)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        setPaidEventTracking(adView, itemAds.adUnitId(AdsName.AD_MOB.value))

        val loadStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
        val onLoadedRef = Ref.ObjectRef<(() -> Unit)?>()
        onLoadedRef.element = AdMobBannerLoadedAction(
            this,
            itemAds,
            adView,
            finalAction,
            startLoadTime,
            loadStateRef
            )

        val onFailedRef = Ref.ObjectRef<(() -> Unit)?>()
        // The failure path also goes through finalAction, so success, failure and skip all reach
        // the same continuation.
        onFailedRef.element = AdLoadFailActionTwo(
           finalAction
        )

        adView.adListener = AdMobBannerListener(
            onLoadedRef,
            loadStateRef,
            itemAds,
            onFailedRef,
            startLoadTime,
            adsStateListener
        )
    }

    /**
     * Sets adsLoading and starts the sequential chain over the floors sorted by
     * AdsFloorDetailPriorityComparator. The caller's listener is wrapped in an
     * AdsCompletionListener together with this instance.
     */
    override fun fetchAdsSequent(
        mContext: Context,
        screenName: String,
        adsStateListener: AdStateController?,
        listAdsFloor: ArrayList<AdsFloorDetail>,
        trackingScreenName: String,
        adsLoadListener: AdsLoadListener?
    ) {
        try {
            this.adsLoading = true
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsSequent: start load ads $screenName")
            // The wrapper, not the raw listener, is passed down, so every report from the chain
            // goes through AdsCompletionListener first.
            fetchAdsSequentIterator(
                iterator = listAdsFloor.sortedWith(AdsFloorDetailPriorityComparator()).iterator(),
                mContext = mContext,
                screenName = screenName,
                trackingScreenName = trackingScreenName,
                adsLoadListener = AdsCompletionListener(
                    adsLoadListener,
                    this
                ),
                adsStateListener = adsStateListener
            )
        } catch (ex: Exception) {
            // If setup throws, the flag is cleared and the raw listener, not the wrapper, is told
            // the load failed.
            this.adsLoading = false
            if (adsLoadListener != null) {
                AdsListenerNotifier.notifyLoadFailed(adsLoadListener)
            }
            ex.printStackTrace()
        }
    }

    /**
     * Collapse counterpart of fetchAdsSequentIterator, using a fixed AdSize and a
     * BannerLoadForwarder as continuation. An exhausted iterator reports onAdFailedToLoad(false)
     * to the given listener.
     */
    fun fetchAdsCollapseSequentIterator(
        iterator: Iterator<AdsFloorDetail>,
        mContext: Context,
        adsLoadListener: AdsLoadListener?,
        adsStateListener: AdStateController?,
        adSize: AdSize
    ) {
        if (!iterator.hasNext()) {
            adsLoadListener?.onAdFailedToLoad(false)
            return
        }
        val itemAds = iterator.next()

        val finalAction = BannerLoadForwarder(
            this,
            iterator,
            mContext,
            adsLoadListener,
            adsStateListener,
            adSize
        )
        // Skipped floors report onAdLoaded(false) to the forwarder and issue no request.
        if (hasMultipleAdsWithPriority(itemAds.priority)) {
            finalAction.onAdLoaded(false)
        } else {
            val startLoadTime = System.currentTimeMillis()
            val adView = AdView(mContext)
            adView.setAdSize(adSize)
            adView.adUnitId = itemAds.adUnitId(AdsName.AD_MOB.value)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

            setPaidEventTracking(adView, itemAds.adUnitId(AdsName.AD_MOB.value))

            val loadStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
            val onLoadedRef = Ref.ObjectRef<(() -> Unit)?>()
            onLoadedRef.element =
                BannerAdLoadedAction(
                    this,
                    itemAds,
                    adView,
                    finalAction,
                    startLoadTime,
                    loadStateRef
                )

            val onFailedRef = Ref.ObjectRef<(() -> Unit)?>()
            onFailedRef.element = BannerLoadFailCallback(
                finalAction
                )

            adView.adListener = CollapseAdMobBannerListener(
                onLoadedRef,
                loadStateRef,
                itemAds,
                onFailedRef,
                startLoadTime,
                adsStateListener
            )
        }
    }

    /**
     * Sets collapseAdsLoading and starts the collapse chain with the floors sorted by
     * AdFloorDescComparator. The listener is wrapped in AdsCompletionListener with this instance.
     */
    override fun fetchAdsCollapseSequent(
        mContext: Context,
        adsStateListener: AdStateController?,
        listAdsFloor: ArrayList<AdsFloorDetail>,
        adsLoadListener: AdsLoadListener?,
        adSize: AdSize
    ) {
        try {
            this.collapseAdsLoading = true
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsCollapseSequent: start load ads")
            fetchAdsCollapseSequentIterator(
                iterator = listAdsFloor.sortedWith(AdFloorDescComparator()).iterator(),
                mContext = mContext,
                adsLoadListener = AdsCompletionListener(
                    adsLoadListener,
                    this
                ),
                adsStateListener = adsStateListener,
                adSize = adSize
            )
        } catch (ex: Exception) {
            this.collapseAdsLoading = false
            // Unlike fetchAdsSequent, the failure is reported by calling onAdFailedToLoad(false)
            // directly on the raw listener.
            adsLoadListener?.onAdFailedToLoad(false)
            ex.printStackTrace()
        }
    }

    /**
     * Loads a single collapse banner of the given size for adsDetail's unit. No loading flag is
     * set and no pool cap is checked.
     */
    fun loadCollapseAd(
        mContext: Context,
        adsStateListener: AdStateController?,
        adsDetail: AdsDetail,
        adsLoadListener: AdsLoadListener?,
        adSize: AdSize
    ) {
        val startLoadTime = System.currentTimeMillis()
        val adView = AdView(mContext)
        adView.setAdSize(adSize)
        adView.adUnitId = adsDetail.adUnitId(AdsName.AD_MOB.value)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        setPaidEventTracking(adView, adsDetail.adUnitId(AdsName.AD_MOB.value))

        val loadStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
        val onLoadedRef = Ref.ObjectRef<(() -> Unit)?>()
        onLoadedRef.element = CollapseAdLoadedCallback(
            this,
            adsDetail,
            adView,
            adsLoadListener,
            startLoadTime,
            loadStateRef
        )
        val onFailedRef = Ref.ObjectRef<(() -> Unit)?>()
        onFailedRef.element = CollapseAdLoadFailAction(adsLoadListener)
        adView.adListener = CollapseAdListener(
            adsStateListener,
            onFailedRef,
            startLoadTime,
            adsDetail,
            onLoadedRef,
            loadStateRef
        )
    }

    /**
     * Opens the custom collapse popup either without limit or against a shared countdown. Any
     * Throwable from the show is swallowed, so a failed popup does not propagate to the posted
     * runnable or listener.
     */
    fun retryCollapseAd(
        retryAutoFlag: Boolean,
        countLoad: Ref.IntRef,
        mContext: Context,
        adsDetail: AdsDetail,
        adsStateListener: AdStateController,
        banner: ViewGroup
    ) {
        try {
            if (retryAutoFlag) {
                // With a starting count of 2, the first call leaves 1 and shows, the second leaves
                // 0 and shows, and a third shows nothing. When retryAutoFlag is false, the counter
                // is ignored.
                if (countLoad.element > 0) {
                    countLoad.element--
                    showCustomCollapseAd(mContext, adsDetail, adsStateListener, banner)
                }
            } else {
                showCustomCollapseAd(mContext, adsDetail, adsStateListener, banner)
            }
        } catch (th: Throwable) {
        }
    }

    /**
     * Dismisses the shared popup if one exists; the View parameter lets it serve as the top close
     * button's click handler.
     */
    fun dismissPopup(view: View) {
        popupWindow?.dismiss()
    }

    /**
     * Same behaviour as dismissPopup, used as the bottom close button's handler.
     */
    private fun dismissPopupOnClick(view: View) {
        popupWindow?.dismiss()
    }

    /**
     * Releases the AdView held by the entry, when there is one; the entry stays as it is.
     */
    private fun destroyLoadedAd(loadedAd: BaseLoadedAdsDto<*>) {
        if (loadedAd.loadedAd != null) {
            (loadedAd.loadedAd as AdView).destroy()
        }
    }

    /**
     * Installs one paid-event listener on view. Each event is reported to Adjust as an "admob_sdk"
     * revenue and logged through AnalyticsTracker with the given unit id.
     */
    private fun setPaidEventTracking(view: AdView, adUnitId: String) {
        view.setOnPaidEventListener { displayResult ->
                val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                // Converts micros to currency units; for example, 250_000 micros becomes 0.25.
                adjustAdRevenue.setRevenue(
                    displayResult.valueMicros / 1_000_000.0,
                    displayResult.currencyCode
                )

                AnalyticsTracker.logAdRevenue(
                    AdsPlatformName.AD_MOB,
                    "Admob",
                    displayResult.valueMicros / 1_000_000.0,
                    displayResult.currencyCode,
                    adUnitId,
                    view.responseInfo?.mediationAdapterClassName
                        ?: "unknown",
                    AdsPlatformFormatName.BANNER,
                    "Banner"
                )
                Adjust.trackAdRevenue(adjustAdRevenue)
            }
    }
}
