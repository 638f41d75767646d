/*
 * Loads, caches and shows app open ads through the Google Mobile Ads AppOpenAd API, on top of the
 * inherited AdsLoadedList cache. There are several ways to load: a single unit id, a default unit,
 * a mediation unit, or a priority list of bid units. Bid units are loaded either in parallel or as
 * a chain. loadFirstAds picks among these from OpenAdsDetails, and each request's result goes to a
 * callback object that is handed this controller. The shared state is the inherited loaded-ads
 * list plus three in-flight flags: isLoadingAds for id and bid loads, the default-ad loading flag,
 * and mediationLoading. Showing takes the first non-expired ad after sorting, removes it from the
 * list and at once starts refilling through loadNextInAppAd.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadCallback2 as AdLoadCallback
import android.app.Activity
import android.content.Context
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref
import listener.AdsCallback2 as AdsCallback
import sdkcore.SdkInstances
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import java.lang.ref.WeakReference
import com.google.sdk_bmik.AdLoadCallback2 as MediationLoadCallback

/**
 * The context is held weakly, and each loader reads contextRef first and stops if it has been
 * cleared.
 */
class AdMobController(
    mContext: WeakReference<Context?>
) : AdsLoadedList(
    mContext
) {
    /**
     * Same weak reference as the one given to the superclass; the load methods read this one,
     * while loadNextInAppAd reads the inherited weakContext.
     */
    val contextRef: WeakReference<Context?> = mContext

    /**
     * loadNextInAppAd branches on whether adsBid here is non-null; when details is null, the next
     * refill fetches config through getOpenAds instead.
     */
    var details: OpenAdsDetails? = null

    /**
     * Guards loadMediationAd only and is separate from isLoadingAds, so a mediation load can be in
     * flight alongside an id or bid load. It is set only when a mediation request is actually
     * issued.
     */
    var mediationLoading = false
    /**
     * Resetting the flag lets a later loadMediationAd call issue a new request.
     */
    fun clearMediationLoading() { mediationLoading = false }


    /**
     * Check if ad exists and can be shown; with [isBid] in bid mode only bid ads count.
     */
    override fun hasValidAd(isBid: Boolean): Boolean {
        var isAvailable = false

        // Returns true on the first matching item. An item counts when its ad object is present
        // and it passes isNotExpired with 4L and its load time. It is excluded if its priority is
        // 0 or less while both isBid and bidEnabled are set. Example: with isBid and bidEnabled
        // true and only a priority-0 ad cached, the result is false; with isBid false the same ad
        // counts.
        for (itemDetails in loadedAds) {
            if (itemDetails.loadedAd != null && isNotExpired(
                    4L, itemDetails.loadedTime
                ) && !(isBid && bidEnabled && itemDetails.priority <= 0)
            ) {
                isAvailable = true
                break
            }
        }
        return isAvailable
    }

    /**
     * Shows the ad with the highest priority, then loads the next ones.
     */
    fun showAdIfAvailable(
        activity: Activity,
        trackingScreen: String,
        adsCallback: AdsCallback?,
        beforeShow: (() -> Unit)?) {
        AdLog.logDebugIfEnabled(
            "AppOpenAdmob showAdIfAvailable=" + listAds().size
        )
        // Created per call and handed to AppOpenAdCallback together with the item, so each show
        // attempt has its own flag.
        val adCallBackDone = Ref.BooleanRef()
        val logAdsType: String = AdsName.AD_MOB.value



        // Expired items are pruned first, so neither the availability check nor the sort can pick
        // a stale ad.
        val listTemp = java.util.ArrayList<OpenAdsLoadedItem<*>>()
        for (itemDetails in listAds()) {
            if (isNotExpired(4L, itemDetails.loadedTime)) {
                listTemp.add(itemDetails)
            }
        }
        listAds().clear()
        listAds().addAll(listTemp)
        // With nothing to show, the caller gets NOT_VALID_ADS_TO_SHOW and a refill still starts,
        // so a later show attempt may succeed.
        if (!hasAvailableAds(this)) {
            AdLog.logDebugIfEnabled("AppOpenAdmob ads not Available")
            adsCallback?.onAdsShowFail(
                SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code
            )
            loadNextInAppAd(trackingScreen)
            return
        }
        val list1 = listAds()
        if (list1.size > 1) {
            // The head of the list after sorting is the ad shown; its order comes from
            // OpenAdsPriorityComparatorAlt.
            list1.sortWith(OpenAdsPriorityComparatorAlt())
        }
        val adsItem = listAds().firstOrNull()
        if (adsItem != null && (adsItem.loadedAd as AppOpenAd?) != null) {
            // Tracking script name: a positive priority marks a bid ad. Example: priority 3 gives
            // SHOW_OPEN_ADMOB_BID, priority 0 gives SHOW_OPEN_ADMOB_NORMAL.
            val scriptName = if (adsItem.priority > 0) {
                AdsScriptName.SHOW_OPEN_ADMOB_BID
            } else {
                AdsScriptName.SHOW_OPEN_ADMOB_NORMAL
            }
            // beforeShow runs before the content callback is attached and show() is called, so the
            // caller's preparation happens ahead of the ad.
            beforeShow?.invoke()
            val fullScreenContentCallback =
                AppOpenAdCallback(
                    adCallBackDone,
                    trackingScreen,
                    logAdsType,
                    adsItem,
                    scriptName,
                    adsCallback,
                    this
                )
            (adsItem.loadedAd as AppOpenAd?)?.fullScreenContentCallback = fullScreenContentCallback
            (adsItem.loadedAd as AppOpenAd?)?.show(activity)
            // The item leaves the list right after show(), so it cannot be picked again; any
            // exception from the removal is swallowed.
            runCatching {
                listAds().remove(adsItem)
            }
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob Will show priority=" + adsItem.priority + ", size=" + listAds().size
            )
            // A replacement load starts at once, while the shown ad is still on screen.
            loadNextInAppAd(trackingScreen)
        } else {
            // Reached when the head item holds no ad object; here the refill starts before the
            // fail callback, the reverse of the earlier branch.
            AdLog.logDebugIfEnabled("AppOpenAdmob ads not Available")
            loadNextInAppAd(trackingScreen)
            adsCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
        }
    }

    /**
     * Refills the cache after a show or a failed show. The default unit from otherOpenAds is
     * always requested first, with a listener that ignores the result. loadDefaultAds returns
     * early by itself when a default ad exists or is already loading.
     */
    private fun loadNextInAppAd(trackingScreen: String) {
        AdLog.logDebugIfEnabled(
            "AppOpenAdmob loadNextInAppAd 275"
        )
        val controller = SdkInstances.adsManager
        loadDefaultAds(
            controller.getSdkData().otherOpenAds.adUnitId(AdsName.AD_MOB.value),
            trackingScreen, NoOpAdsListener2()
        )
        // With bid config present, the whole first-load flow reruns with isLoadAllAds true and
        // adsFrom inapp. It uses the inherited weakContext, falling back to the application
        // context from MyApp.
        if (details?.adsBid != null) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadNextInAppAd 290"
            )
            val mContext = weakContext.get()
            loadFirstAds(
                mContext ?: MyApp.getAppContext(),
                details, true, trackingScreen,
                "inapp", adsListener
            )
        } else {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadNextInAppAd 299"
            )
            // Without bid config, expired ads are dropped and the config is requested through
            // getOpenAds; OpenAdsInAppLoader2 receives this controller to continue from there.
            removeExpiredAds()
            controller.getSdkData().getOpenAds(
                OpenAdsInAppLoader2(
                    this, true, trackingScreen, false
                )
            )
        }
    }

    /**
     * Remove expired ads from the ArrayList
     */
    private fun removeExpiredAds() {
        // Survivors are collected first and loadedAds is then cleared and refilled, so the list is
        // never changed while it is being iterated.
        val tempList = java.util.ArrayList<OpenAdsLoadedItem<*>>()
        for (i in loadedAds) {
            val adsItem = i
            val isValid = isNotExpired(
                4L, adsItem.loadedTime
            )
            if (isValid) {
                tempList.add(adsItem)
            }
        }
        loadedAds.clear()
        loadedAds.addAll(tempList)
    }

    /**
     * Loads a single open ad by its unit id.
     */
    fun loadAdById(
        adsId: String,
        trackingScreen: String,
        loadAdsCallback: AdLoadCallback?,
        scriptName: AdsScriptName,
        adsFrom: String,
        callbackAds: (String) -> Unit
    ) {
        // Each guard below ends the call, and they run in a fixed order: cleared context,
        // purchased user, valid ad already cached, blank id, load already running. Each reports a
        // reason string through callbackAds. All but the cached-ad and already-loading cases also
        // report false to loadAdsCallback.
        val mContext = contextRef.get()
        if (mContext == null) {
            loadAdsCallback?.onLoadResult(false)
            callbackAds.invoke(
                "context null"
            )
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob context null"
            )
            return
        }
        val logAdsType = AdsName.AD_MOB.value
        val startLoadTime = System.currentTimeMillis()
        val isNotPurchased = IkmSdkUtils
            .isNotPurchased()
        if (!isNotPurchased) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob IsPurchase"
            )
            loadAdsCallback?.onLoadResult(false)
            callbackAds.invoke(
                "vip_user"
            )
            return
        }
        // hasValidAd(false) ignores bid mode, so any unexpired cached ad, default or bid, blocks
        // this load.
        val isAdAvailable = hasValidAd(false)
        if (isAdAvailable) {
            callbackAds.invoke(
                "exist_ads"
            )
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob isAdAvailable 536"
            )
            return
        }
        // isBlank also rejects whitespace-only ids, which the later trim() would turn into an
        // empty unit id.
        val nullOrEmpty = adsId.isBlank()
        if (nullOrEmpty) {
            loadAdsCallback?.onLoadResult(false)
            callbackAds.invoke(
                "id_ads_empty"
            )
            return
        }
        if (isLoadingAds) {
            callbackAds.invoke(
                "other_ads_loading"
            )
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob IsLoadingAds"
            )
            return
        }
        // Set before the asynchronous request, so overlapping calls return other_ads_loading until
        // the flag is cleared. loadAdsSequent and loadAdsParallel share this flag.
        isLoadingAds = true
        AdLog.logDebugIfEnabled(
            "AppOpenAdmob Will load ad"
        )
        // START_LOAD is logged with startLoadTime; the callback receives both that value and a
        // separate startTime taken just before the request.
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            logAdsType,
            startLoadTime,
            scriptName.value
        )
        val startTime = System.currentTimeMillis()
        val adRequest = AdRequest.Builder().build()
        // AppOpenLoadCallback2 receives this controller, both callbacks and the unit id, so
        // storing the loaded ad and reporting the outcome happen there.
        val appOpenAdLoadCallback2 =
            AppOpenLoadCallback2(
                this,
                loadAdsCallback,
                callbackAds,
                trackingScreen,
                logAdsType,
                startLoadTime,
                scriptName,
                startTime,
                adsId,
                adsFrom
            )
        AppOpenAd.load(
            mContext,
            adsId.trim(),
            adRequest,
            appOpenAdLoadCallback2
        )
    }

    /**
     * Loads bid items one at a time, highest first, through loadBidChain. Unlike loadAdById, it
     * does not check the context here; loadBidChain checks it before each request.
     */
    fun loadAdsSequent(
        trackScreen: String,
        isIOnAdsLoaded: Boolean,
        items: List<OpenAdsItemDetails>,
        loadAdsCallback: AdLoadCallback?,
        scriptName: AdsScriptName,
        adsFrom: String,
        callback: (String) -> Unit
    ) {
        val logAdsType = AdsName.AD_MOB.value
        val startLoadTime = System.currentTimeMillis()
        val isNotPurchased = IkmSdkUtils
            .isNotPurchased()
        if (!isNotPurchased) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadAdsSequent IsPurchase"
            )
            callback.invoke(
                "vip_user"
            )
            loadAdsCallback?.onLoadResult(false)
            return
        }
        // maxPriority becomes the largest priority in items, seeded from the first element.
        // Example: priorities 2, 5, 3 give 5. An empty list leaves it null, which becomes 0.
        // Priorities after the first must be non-null, or the !! throws.
        var maxPriority: Int? = null
        var index = 0
        for (element in items) {
            val value = element.priority
            if (index == 0) {
                maxPriority = value
            } else {
                if (maxPriority!! < value!!) {
                    maxPriority = value
                }
            }
            index++
        }
        if (maxPriority == null) {
            maxPriority = 0
        }
        var adsIsShowNow: OpenAdsLoadedItem<*>? = null

        // An unexpired cached ad at or above the top requested priority ends the call. Example:
        // with a top priority of 5, a cached priority-5 ad stops here but a cached priority-3 ad
        // does not. With empty items the threshold is 0, so any unexpired ad with priority 0 or
        // more stops it.
        for (itemDetails in loadedAds) {
            if (itemDetails.loadedAd != null && isNotExpired(
                    4L, itemDetails.loadedTime
                ) && itemDetails.priority >= maxPriority
            ) {
                adsIsShowNow = itemDetails
                break
            }
        }
        if (adsIsShowNow != null) {
            // When isIOnAdsLoaded is set, the positive onLoadResult is suppressed, though the
            // exist_ads reason string is still sent.
            if (!isIOnAdsLoaded) {
                loadAdsCallback?.onLoadResult(true)
            }
            callback.invoke(
                "exist_ads"
            )
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadAdsSequent isAdAvailable"
            )
            return
        }
        if (isLoadingAds) {
            callback.invoke(
                "other_ads_loading"
            )
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadAdsSequent IsLoadingAds"
            )
            return
        }
        // One flag covers the whole chain; loadBidChain clears it when the context is gone or the
        // iterator runs out.
        isLoadingAds = true
        AdLog.logDebugIfEnabled(
            "AppOpenAdmob loadAdsSequent Will load ad"
        )
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackScreen,
            ActionWithAds.LOAD_ADS,
            logAdsType,
            startLoadTime,
            scriptName.value
        )
        val request = AdRequest.Builder().build()

        // Items are tried one by one, highest priority first; loadBidChain walks this
        // iterator.
        val listLoadAdsPriority = items.sortedWith(OpenAdsItemPriorityComparator())
        // The top priority is passed as the priority argument of the first step only.
        loadBidChain(
            listLoadAdsPriority.iterator(),
            request,
            loadAdsCallback,
            trackScreen,
            logAdsType,
            startLoadTime,
            scriptName,
            callback,
            maxPriority,
            adsFrom
        )
    }

    /**
     * Load Ads mode sequent
     */
    fun loadBidChain(
        iterate: Iterator<OpenAdsItemDetails>,
        request: AdRequest,
        loadAdsCallback: AdLoadCallback?,
        trackScreen: String,
        logAdsType: String,
        startLoadTime: Long,
        scriptName: AdsScriptName,
        callback: (String) -> Unit,
        priority: Int, adsFrom: String
    ) {
        // One step per call: each step takes the next item and either skips it or issues a single
        // request whose callback holds the same iterator. The empty-iterator branch, also hit at
        // once for an empty list, ends the chain as load_fail and clears isLoadingAds.
        if (iterate.hasNext()) {
            val mContext = contextRef.get()
            if (mContext == null) {
                isLoadingAds = false
                loadAdsCallback?.onLoadResult(false)
                callback.invoke(
                    "context null"
                )
                AdLog.logDebugIfEnabled(
                    "AppOpenAdmob context null"
                )
                return
            }
            // Items are consumed even when skipped, so the iterator only ever moves forward.
            val oldItem = iterate.next()
            var isLoaded: OpenAdsLoadedItem<*>? = null
            // An item is skipped when any cached ad already has the same priority, regardless of
            // its unit id or expiry. Skipped steps recurse with priority 0 rather than the value
            // passed in.
            for (itemDetails in loadedAds) {
                if (itemDetails.priority == oldItem.priority) {
                    isLoaded = itemDetails
                    break
                }
            }
            if (isLoaded != null) {
                loadBidChain(
                    iterate,
                    request,
                    loadAdsCallback,
                    trackScreen,
                    logAdsType,
                    startLoadTime,
                    scriptName,
                    callback,
                    0,
                    adsFrom
                )
                return
            }
            // ChainedAdLoadCallback receives the iterator, request and tracking values, which are
            // the arguments loadBidChain takes, plus the caller's two callbacks.
            val chainedCallback =
                ChainedAdLoadCallback(
                    loadAdsCallback,
                    callback,
                    this,
                    iterate,
                    request,
                    trackScreen,
                    logAdsType,
                    startLoadTime,
                    scriptName,
                    adsFrom
                )
            val startTime = System.currentTimeMillis()
            // AppOpenAdLoadListener wraps the chained callback together with this item and the
            // priority value passed into this step.
            AppOpenAd.load(
                mContext,
                oldItem.adUnitId(AdsName.AD_MOB.value),
                request,
                AppOpenAdLoadListener(
                    this,
                    chainedCallback,
                    oldItem,
                    trackScreen,
                    logAdsType,
                    startLoadTime,
                    scriptName,
                    startTime,
                    priority,
                    adsFrom
                )
            )
        } else {
            isLoadingAds = false
            callback.invoke(
                "load_fail"
            )
            loadAdsCallback?.onLoadResult(false)
        }
    }

    /**
     * Loads the mediation open ad unless one is already loaded or loading.
     */
    fun loadMediationAd(
        trackingScreen: String,
        loadAdsCallback: AdLoadCallback?,
        mediationDetail: SdkMediationDetail
    ) {
        // Unlike the other loaders, every early exit here is silent: loadAdsCallback is not called
        // for a cleared context, a purchased user, a cached mediation ad, a load in flight or a
        // blank unit id.
        AdLog.logDebugIfEnabled(
            "AppOpenAdmob loadMe start load ad"
        )
        val mContext = contextRef.get()
        if (mContext == null) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadMe context null"
            )
            return
        }
        AdLog.logDebugIfEnabled(
            "AppOpenAdmob loadMe step1"
        )
        val logAdsType = AdsName.AD_MOB.value
        val startLoadTime = System.currentTimeMillis()
        val isNotPurchased = IkmSdkUtils
            .isNotPurchased()
        if (!isNotPurchased) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob IsPurchase"
            )
            return
        }
        var itemLoaded: OpenAdsLoadedItem<*>? = null

        // A cached item named mediation that holds an ad blocks the load; no expiry check is
        // applied here.
        for (itemDetails in loadedAds) {
            if (itemDetails.loadedAd != null && itemDetails.adsName == "mediation") {
                itemLoaded = itemDetails
                break
            }
        }
        if (itemLoaded != null) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadMe is ready"
            )
            return
        }
        if (mediationLoading) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadMe isLoading"
            )
            return
        }
        AdLog.logDebugIfEnabled("AppOpenAdmob loadMe step2")
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            logAdsType,
            startLoadTime,
            AdsScriptName.OPEN_ADMOB_MEDIATION.value
        )
        val startTime = System.currentTimeMillis()
        // The cast changes only the alias, since AdLoadCallback and MediationLoadCallback are both
        // imported as AdLoadCallback2.
        val admobListener =
            AdmobOpenLoadCallback(
                this,
                loadAdsCallback as MediationLoadCallback?,
                trackingScreen,
                logAdsType,
                startLoadTime,
                startTime,
                mediationDetail
            )
        val request = AdRequest.Builder().build()
        // The unit id is read from mediationDetail each time it is used; a null or blank id skips
        // the request and leaves mediationLoading false.
        if (mediationDetail.adUnitId(AdsName.AD_MOB.value) != null &&
            !mediationDetail.adUnitId(AdsName.AD_MOB.value).isNullOrBlank()
        ) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadMe Will load ad,adsId=" +
                    (mediationDetail.adUnitId(AdsName.AD_MOB.value)?.trim() ?: "")
            )
            // Set only once a request is made; clearMediationLoading is the reset.
            mediationLoading = true
            AppOpenAd.load(
                mContext,
                mediationDetail.adUnitId(AdsName.AD_MOB.value)?.trim() ?: "",
                request,
                admobListener
            )
        } else {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadMe data null"
            )
        }
    }

    /**
     * Loads the default (priority 0) open ad unless one is already loaded or loading.
     */
    fun loadDefaultAds(
        adsId: String, trackingScreen: String, loadAdsCallback: AdLoadCallback?
    ) {
        // Uses the separate default-loading flag rather than isLoadingAds, so a default load and a
        // bid chain started by the sequential mode can both be in flight.
        AdLog.logDebugIfEnabled(
            "AppOpenAdmob loadDefaultAds start load ad"
        )
        val mContext = contextRef.get()
        if (mContext == null) {
            loadAdsCallback?.onLoadResult(false)
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob context null"
            )
            return
        }
        AdLog.logDebugIfEnabled(
            "AppOpenAdmob loadDefaultAds step1"
        )
        val logAdsType = AdsName.AD_MOB.value
        val startLoadTime = System.currentTimeMillis()
        val isNotPurchased = IkmSdkUtils
            .isNotPurchased()
        if (!isNotPurchased) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob IsPurchase"
            )
            loadAdsCallback?.onLoadResult(false)
            return
        }
        AdLog.logDebugIfEnabled(
            "AppOpenAdmob loadDefaultAds step2"
        )
        val nullOrEmpty = adsId.isBlank()
        if (nullOrEmpty) {
            loadAdsCallback?.onLoadResult(false)
            return
        }
        // An in-flight default load, and below an existing default ad, both end the call without
        // invoking loadAdsCallback.
        if (isLoadingDefaultAds()) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadDefaultAds isLoading"
            )
            return
        }
        // Pruning first means an expired priority-0 ad no longer blocks a fresh default load.
        removeExpiredAds()
        var adsItemDefault: OpenAdsLoadedItem<*>? = null

        for (itemDetails in listAds()) {
            // Default ads are identified only by priority 0 in listAds().
            if (itemDetails.priority == 0) {
                adsItemDefault = itemDetails
                break
            }
        }
        if (adsItemDefault != null) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadDefaultAds ad exist"
            )
            return
        }
        // The flag is set before the request; DefaultAppOpenLoadCallback receives this controller
        // and the full, untrimmed id.
        setLoadingDefaultAds(true)
        // adsId2 is used only in the log line. It is the segment after the last slash, or the
        // whole id when there is no slash. Example: x/y/123 gives 123.
        val adsId2 = runCatching {
            adsId.split("/").last()
        }.getOrDefault("")
        AdLog.logDebugIfEnabled(
            "AppOpenAdmob loadDefaultAds Will load ad,adsId=$adsId2"
        )
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            logAdsType,
            startLoadTime,
            AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.value
        )
        val startTime = System.currentTimeMillis()
        val adminAppOpenAdListener =
            DefaultAppOpenLoadCallback(
                this,
                loadAdsCallback,
                trackingScreen,
                logAdsType,
                startLoadTime,
                startTime,
                adsId
            )
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            mContext, adsId.trim(), request, adminAppOpenAdListener
        )
    }

    /**
     * Loads the first open ads by the configured mode:
     * normal loads the single ad id, parallel loads all bid ads at once,
     * sequentially loads the default ad and the bid ads one after another.
     * Without bid ads the single ad id is loaded.
     */
    fun loadFirstAds(
        context: Context,
        details: OpenAdsDetails?,
        isLoadAllAds: Boolean,
        trackingScreen: String,
        adsFrom: String,
        callback: AdLoadCallback?
    ) {
        // The bid list depends on network quality. A good network uses adsBid. A poor one uses
        // adsBidLowNetwork when it is non-empty, adsBid when it is empty, and null when it is
        // missing. A null or empty result falls through to the single-id load at the end. Example:
        // on a poor network with adsBidLowNetwork empty and two items in adsBid, those two items
        // are used.
        val adsListBid = details?.adsBid
        val adsListBidLowNetwork: List<OpenAdsItemDetails>? =
            if (!IkmSdkUtils.isGoodNetwork(context)) {
                val lowNetworkList = details?.adsBidLowNetwork
                if (lowNetworkList != null) {
                    if (lowNetworkList.isEmpty()) {
                        adsListBid
                    } else {
                        lowNetworkList
                    }
                } else {
                    null
                }
            } else {
                adsListBid
            }
        // Expired ads are dropped before any mode inspects the cache.
        removeExpiredAds()
        AdLog.logDebugIfEnabled(
            "AppOpenAdmob loadFirstAds mode=" + details?.firstAdsMode + ",size=" + adsListBidLowNetwork?.size
        )
        if (details != null && adsListBidLowNetwork != null && adsListBidLowNetwork.isNotEmpty()) {
            val firstAdsMode = details.firstAdsMode
            // firstAdsMode is compared with OpenAdsType values; an unknown mode falls back to the
            // same single-id load as NORMAL.
            if (firstAdsMode == OpenAdsType.NORMAL.value) {
                // Bid mode is off and only the adsID unit loads; a missing adsID gives an empty
                // id, which loadAdById rejects as id_ads_empty.
                updateBidMode(false)
                loadAdById(
                    details.adsID?.adUnitId(AdsName.AD_MOB.value)
                        ?: "",
                    trackingScreen,
                    callback,
                    AdsScriptName.OPEN_ADMOB_START_NORMAL,
                    adsFrom,
                    {}
                )
            } else if (firstAdsMode == OpenAdsType.PARALLEL.value) {
                // Bid mode is on and every item in the chosen list is requested at once,
                // priority-0 items included.
                updateBidMode(true)
                loadAdsParallel(
                    trackingScreen,
                    isLoadAllAds,
                    adsListBidLowNetwork,
                    callback,
                    AdsScriptName.OPEN_ADMOB_START_BID1,
                    adsFrom,
                    {}
                )
            } else if (firstAdsMode == OpenAdsType.SEQUENTIALLY.value) {
                updateBidMode(true)
                // defaultDone and bidDone track the two loads, and ref carries the wrapped caller
                // callback. The same three objects go to CallbackChain and ChainedAdsCallback in
                // swapped order, so both listeners share that state.
                val defaultDone = Ref.BooleanRef()
                val bidDone = Ref.BooleanRef()

                val ref = Ref.ObjectRef<AdLoadCallback?>()

                ref.element = AdsCallbackWrapper(callback)

                val listener: AdLoadCallback =
                    CallbackChain(
                        defaultDone,
                        ref,
                        bidDone
                    )
                // The default load uses the otherOpenAds unit and the fixed tracking screen start,
                // and it runs alongside the chain below.
                loadDefaultAds(
                    SdkInstances.adsManager.getSdkData().otherOpenAds.adUnitId(AdsName.AD_MOB.value),
                    "start", listener
                )
                val list3 =
                    java.util.ArrayList<OpenAdsItemDetails>()
                val afterMask = adsListBidLowNetwork.iterator()

                // Only positive-priority items enter the chain, because the default ad is loaded
                // separately above. Example: priorities 0, 2, 4 leave 2 and 4.
                while (afterMask.hasNext()) {
                    val element = afterMask.next()

                    if (element.priority > 0) {
                        list3.add(element)
                    }
                }
                loadAdsSequent(
                    trackingScreen,
                    isLoadAllAds,
                    list3,
                    ChainedAdsCallback(
                        bidDone,
                        ref,
                        defaultDone
                    ),
                    AdsScriptName.OPEN_ADMOB_START_BID2,
                    adsFrom,
                    {}
                )
            } else {
                updateBidMode(false)
                loadAdById(
                    details.adsID?.adUnitId(AdsName.AD_MOB.value)
                        ?: "",
                    trackingScreen,
                    callback,
                    AdsScriptName.OPEN_ADMOB_START_NORMAL,
                    adsFrom,
                    {}
                )
            }
        } else {
            // With no usable bid list, bid mode is turned off and the single adsID unit is loaded.
            updateBidMode(false)
            loadAdById(
                details?.adsID?.adUnitId(AdsName.AD_MOB.value) ?: "",
                trackingScreen,
                callback,
                AdsScriptName.OPEN_ADMOB_START_NORMAL,
                adsFrom,
                {}
            )
        }
    }

    /**
     * Loads all bid ads at once, highest priority first.
     */
    fun loadAdsParallel(
        trackCallsID: String,
        isIOnAdsLoaded: Boolean,
        items: List<OpenAdsItemDetails>,
        loadAdsCallback: AdLoadCallback?,
        scriptName: AdsScriptName,
        adsFrom: String,
        callback: (String) -> Unit
    ) {
        // The guards mirror loadAdById, but hasValidAd(true) is used, so when bid mode is on a
        // cached default ad does not stop the batch.
        val mContext = contextRef.get()
        if (mContext == null) {
            loadAdsCallback?.onLoadResult(false)
            callback.invoke(
                "context null"
            )
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob context null"
            )
            return
        }
        val logAdsType = AdsName.AD_MOB.value
        val startLoadTime = System.currentTimeMillis()
        val isNotPurchased = IkmSdkUtils
            .isNotPurchased()
        if (!isNotPurchased) {
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadAdsParallel IsPurchase"
            )
            loadAdsCallback?.onLoadResult(false)
            callback.invoke(
                "vip_user"
            )
            return
        }
        val isAdAvailable = hasValidAd(true)
        if (isAdAvailable) {
            if (!isIOnAdsLoaded) {
                loadAdsCallback?.onLoadResult(true)
            }
            callback.invoke(
                "exist_ads"
            )
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadAdsParallel isAdAvailable"
            )
            return
        }
        if (isLoadingAds) {
            callback.invoke(
                "other_ads_loading"
            )
            AdLog.logDebugIfEnabled(
                "AppOpenAdmob loadAdsParallel IsLoadingAds"
            )
            return
        }
        // One flag covers the whole batch; notifyParallelLoaded clears it when a result is ready.
        isLoadingAds = true
        AdLog.logDebugIfEnabled(
            "AppOpenAdmob loadAdsParallel Will load ad"
        )
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackCallsID,
            ActionWithAds.LOAD_ADS,
            logAdsType,
            startLoadTime,
            scriptName.value
        )
        val countLoaded = Ref.IntRef()
        val listLoaded: java.util.ArrayList<OpenAdsCheckLoadedItem> =
            java.util.ArrayList()
        val request = AdRequest.Builder().build()

        val flagCallBackReady = Ref.BooleanRef()
        // maxPriority2 is the largest item priority, or 0 for an empty list; every priority must
        // be non-null for the !! checks. Example: 1, 4, 2 gives 4.
        var maxPriority2: Int = 0
        val iterator2 = items.iterator()
        if (iterator2.hasNext()) {
            val value = iterator2.next()

            var nextValue: Int = value.priority!!

            while (iterator2.hasNext()) {
                val e = iterator2.next()

                val higherPriorityValue = e.priority
                if (nextValue < higherPriorityValue!!) {
                    nextValue = higherPriorityValue
                }
            }
            maxPriority2 = nextValue
        }

        // All items are requested in one pass, in comparator order, without waiting for earlier
        // results.
        val listLoadAdsPriority =
            items.sortedWith(OpenAdsItemPriorityComparator())
        for (value3 in listLoadAdsPriority) {
            // Each item gets a tracking entry holding its unit id and priority, added before its
            // own request; notifyParallelLoaded reads these entries to decide readiness.
            listLoaded.add(
                OpenAdsCheckLoadedItem(
                    value3.adUnitId(AdsName.AD_MOB.value),
                    false,
                    false,
                    value3.priority
                )
            )
            val startTime = System.currentTimeMillis()
            val adsId = value3.adUnitId(AdsName.AD_MOB.value)
            // All callbacks share countLoaded, listLoaded, the batch size and flagCallBackReady.
            // The per-item values are the item, its start time and the batch-wide top priority.
            val appOpenAdCallback =
                ParallelOpenAdCallback(
                    countLoaded,
                    listLoaded,
                    listLoadAdsPriority.size,
                    this,
                    flagCallBackReady,
                    callback,
                    loadAdsCallback,
                    value3,
                    trackCallsID,
                    logAdsType,
                    startLoadTime,
                    scriptName,
                    startTime,
                    maxPriority2,
                    adsFrom
                )
            AppOpenAd.load(
                mContext,
                adsId,
                request,
                appOpenAdCallback
            )
        }
    }

    companion object {
        /** Drops the expired ads once a batch has settled. */
        fun touch(controller: AdMobController) = controller.removeExpiredAds()

        /** Loads the in-app bid ads: in parallel for the BID1 script, one after another otherwise. */
        fun loadBidAdsFromInapp(
            controller: AdMobController, screen: String, isInApp: Boolean, bids: List<OpenAdsItemDetails>,
            callback: AdLoadCallback?, script: AdsScriptName, done: (String) -> Unit
        ) = if (script == AdsScriptName.OPEN_ADMOB_INAPP_BID1) controller.loadAdsParallel(screen, isInApp, bids, callback, script, "from_inapp", done)
            else controller.loadAdsSequent(screen, isInApp, bids, callback, script, "from_inapp", done)

        /**
         * Reports the parallel load as ready once no higher-priority ad is still loading
         * and an ad up to [itemBid] has loaded successfully.
         */
        @JvmStatic
        fun notifyParallelLoaded(
            listLoaded: java.util.ArrayList<OpenAdsCheckLoadedItem>,
            controller: AdMobController,
            flagCallBackReady: Ref.BooleanRef,
            callback: (String) -> Unit,
            loadAdsCallback: AdLoadCallback?,
            itemBid: OpenAdsItemDetails
        ) {
            // Works in two stages. First, any entry not yet loaded with a higher priority than
            // itemBid means a better ad may still arrive, so nothing is reported. Otherwise the
            // list is sorted, and the entries from the start up to and including itemBid's own
            // entry are checked for one that loaded successfully.
            var isReady = false
            var checkNextNotLoaded: OpenAdsCheckLoadedItem? = null
            val iterator = listLoaded.iterator()
            while (iterator.hasNext()) {
                val nextItem = iterator.next()
                if (!nextItem.isLoaded && nextItem.priority > itemBid.priority) {
                    checkNextNotLoaded = nextItem
                    break
                }
            }
            if (checkNextNotLoaded == null) {
                // The sort reorders the shared listLoaded in place, so later calls for the same
                // batch see the sorted order.
                if (listLoaded.size > 1) {
                    listLoaded.sortWith(OpenAdsPriorityComparator5())
                }
                var indexLoad = -1
                var index = 0
                val iteratorLoaded = listLoaded.iterator()

                while (iteratorLoaded.hasNext()) {
                    val nextItem = iteratorLoaded.next()
                    // itemBid's entry is matched by both unit id and priority; if none matches,
                    // indexLoad stays -1, the range below is empty and nothing is reported.
                    if (nextItem.openAdId == itemBid.adUnitId(
                            AdsName.AD_MOB.value
                        ) && nextItem.priority == itemBid.priority
                    ) {
                        indexLoad = index
                        break
                    }
                    index++
                }
                // The range includes itemBid's own entry, so its own success is enough once no
                // higher entry is pending. Example: entries 5 (loaded, failed) and 3 (loaded,
                // succeeded), with itemBid at 3, give ready.
                for (i in 0 until indexLoad + 1) {
                    val checkItem = listLoaded.getOrNull(i)
                    if (checkItem != null && checkItem.isLoaded && checkItem.isLoadedSuccess) {
                        isReady = true
                        break
                    }
                }
            }
            if (isReady) {
                // isLoadingAds is cleared on every ready result, but flagCallBackReady lets only
                // the first one invoke loaded and onAdsLoaded for the batch.
                controller.isLoadingAds = false
                if (!flagCallBackReady.element) {
                    flagCallBackReady.element = true
                    callback.invoke(
                        "loaded"
                    )
                    loadAdsCallback?.onAdsLoaded()
                }
            }
        }
    }
}

// The callers ask IkmSdkUtils whether ads may show under this name.
private fun IkmSdkUtils.isNotPurchased() = a()
