/*
 * Keeps a pool of loaded app open ads in adsList, inherited from the base, and fills it in several
 * ways: one ad unit, a bid list tried one unit at a time, a bid list fired all at once, a default
 * unit and a mediation unit. Most loads pass the same gates in order: a live context,
 * IkmSdkUtils.a() returning true, no usable ad already held, and no load of that kind already
 * running. A load that passes sets its flag, records a start event through AnalyticsTracker and
 * hands the result to a callback object that is given this manager. The public reset methods exist
 * so those callbacks can clear the flags. showAdIfAvailable drops aged entries, shows the
 * best-ranked ad, removes it, and then calls loadNextInAppAd to refill the pool.
 */
package com.google.sdk_bmik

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
import callback.AdShownCallback
import app.controller.CoreController
import listener.AdsCallback2
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference
import com.google.sdk_bmik.NoOpAdsListener2 as InAppDefaultAdListener

/**
 * The context is held only weakly. Every load reads contextRef back first and stops when the
 * reference is cleared, except loadNextInAppAd, which falls back to MyApp.appContext().
 */
class AppOpenAdManager(
    mContext: WeakReference<Context>
) : AppOpenAdManagerBase(mContext) {

    /**
     * This is the same reference handed to the base class, kept here so the load methods in this
     * class can read it.
     */
    val contextRef: WeakReference<Context> = mContext

    /**
     * Set only through setOpenAdsDetails. loadNextInAppAd chooses between a bid reload and a
     * config lookup by checking whether its adsBid is null.
     */
    private var openAdsDetails: OpenAdsDetails? = null

    /**
     * Clears the one flag that guards the sequential, parallel and single loads. A chain that ends
     * without calling this leaves every later load of those kinds returning "other_ads_loading".
     */
    fun resetLoadingFlag() {
        loadingFlag = false
    }

    /**
     * Clears defaultLoading, which loadDefaultAds sets just before it calls AppOpenAd.load.
     */
    fun resetMediationFlag() {
        defaultLoading = false
    }

    /**
     * Set only in loadMediationAd, right before AppOpenAd.load. While it is true, further
     * mediation loads return without doing anything.
     */
    var mediationLoading = false

    fun clearMediationLoading() {
        mediationLoading = false
    }

    /**
     * Counts an entry as usable only when it has a loaded ad, passes isWithinTime(4L, loadedTime),
     * and, for a head request while preferBid is set, has a priority above 0. Example: with
     * preferBid set and only a fresh priority-0 ad held, isHead=true gives false, so a parallel
     * load still starts, while isHead=false gives true.
     */
    override fun hasAvailableAd(isHead: Boolean): Boolean {
        return adsList.any {
            it.loadedAd != null
                    && isWithinTime(4L, it.loadedTime)
                    && !(isHead && preferBid && it.priority <= 0)
        }
    }

    /**
     * Rebuilds adsList and keeps only the entries that pass the age check, in their original
     * order. Entries whose loadedAd is null are kept if they are fresh. The survivors are copied
     * out first and then written back, so the list is never changed while forEach is walking it.
     */
    fun removeExpiredAds() {
        val cleanAdsList = ArrayList<OpenAdsLoadedItem<*>>()
        adsList.forEach {
            if (isWithinTime(4L, it.loadedTime)) {
                cleanAdsList.add(it)
            }
        }
        adsList.clear()
        adsList.addAll(cleanAdsList)
        if (cleanAdsList.isEmpty()) {

        }
    }

    fun getOpenAdsDetails(): OpenAdsDetails? {
        return openAdsDetails
    }

    /**
     * Loads bid units one at a time, in the order set by OpenAdsItemPriorityComparator. It hands
     * the sorted iterator to loadAdsInOrder, and each later unit is tried only after the previous
     * load reports back. Early exits report "vip_user", "exist_ads" or "other_ads_loading". This
     * method does not check the context itself; loadAdsInOrder checks it before each load.
     */
    fun loadAdsSequent(
        functionKey: String,
        isHead: Boolean,
        adsBid: List<OpenAdsItemDetails>,
        adLoadCallback2: AdLoadCallback2?,
        loadFrom: AdsScriptName,
        adsFrom: String = "from_inapp",
        callback: AdShownCallback
    ) {
        val funcKey = functionKey
        val adNetwork = AdsName.AD_MANAGER.value
        val netValue = adNetwork

        val now = System.currentTimeMillis()
        // When IkmSdkUtils.a() returns false, nothing loads. Both callbacks are told, and
        // loadingFlag is left as it is.
        val isPurchase = !IkmSdkUtils.a()
        if (isPurchase) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadAdsSequent IsPurchase")
            callback.invoke("vip_user")
            adLoadCallback2?.onLoadFinished(false)
            return
        }

        // The highest requested priority, or 0 for an empty list.
        val maxPriority = adsBid.maxOfOrNull { it.priority } ?: 0
        // A held ad only blocks the load if its priority reaches that maximum. Example: bids with
        // priorities 1 and 3 and a fresh held ad of priority 2 give no match, so loading starts. A
        // held ad of priority 3 gives "exist_ads". An empty bid list lets any fresh loaded ad
        // count.
        val readyAd = adsList.find {
            it.loadedAd != null && isWithinTime(4L, it.loadedTime) && it.priority >= maxPriority
        }

        if (readyAd != null) {
            // A head request is not given onLoadFinished(true) here. Only the AdShownCallback
            // hears "exist_ads".
            if (!isHead) {
                adLoadCallback2?.onLoadFinished(true)
            }
            callback.invoke("exist_ads")
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadAdsSequent isAdAvailable")
            return
        }

        // Only one such load runs at a time. A second caller gets "other_ads_loading", and its
        // adLoadCallback2 is not called.
        if (loadingFlag) {
            callback.invoke("other_ads_loading")
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadAdsSequent IsLoadingAds")
            return
        }

        // Set before the first unit is requested. loadAdsInOrder clears it when the iterator runs
        // out or the context is gone.
        loadingFlag = true
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadAdsSequent Will load ad")
        AnalyticsTracker.trackStart(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            funcKey,
            ActionWithAds.LOAD_ADS,
            netValue,
            now,
            loadFrom.value
        )

        // The same AdRequest is reused for every unit in the chain.
        val adRequest = AdRequest.Builder().build()
        // sortedWith returns a new list, so the caller's adsBid keeps its order.
        val sortedAds = adsBid.sortedWith(OpenAdsItemPriorityComparator())
        loadAdsInOrder(
            sortedAds.iterator(),
            adRequest,
            adLoadCallback2,
            funcKey,
            netValue,
            now,
            loadFrom,
            callback,
            maxPriority,
            adsFrom
        )
    }

    fun setOpenAdsDetails(details: OpenAdsDetails?) {
        openAdsDetails = details
    }

    /**
     * Prunes aged ads, checks isReady(false), and sorts with OpenAdsPriorityComparator4 so the
     * chosen ad sits at index 0. It then attaches AppOpenAdsCallback, shows the ad and removes it
     * from the pool. Every path, including failure, ends with loadNextInAppAd, so the pool is
     * refilled whether or not anything is shown.
     */
    fun showAdIfAvailable(
        activity: Activity,
        trackingScreen: String,
        attached: AdsCallback2?,
        onPaidCallback: (() -> Unit)?
    ) {
        AdLog.logDebugIfEnabled("AppOpenADMANAGER showAdIfAvailable=${adsList.size}")
        val netWork = AdsName.AD_MANAGER.value
        // A mutable box handed to AppOpenAdsCallback. This method neither reads nor writes it
        // after creating it.
        val isOpenFailed = Ref.BooleanRef()

        // The same pruning as removeExpiredAds, written inline, so isReady and the sort only see
        // fresh entries.
        val cleanAdsList = ArrayList<OpenAdsLoadedItem<*>>()
        adsList.forEach {
            if (isWithinTime(4L, it.loadedTime)) {
                cleanAdsList.add(it)
            }
        }
        adsList.clear()
        adsList.addAll(cleanAdsList)

        // On failure this reports NOT_VALID_ADS_TO_SHOW and starts a refill before returning.
        if (!isReady(false)) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER ads not Available")
            attached?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            loadNextInAppAd(trackingScreen)
            return
        }

        if (adsList.size > 1) {
            adsList.sortWith(OpenAdsPriorityComparator4())
        }
        val firstAd = adsList.firstOrNull()
        // The first entry can still have a null loadedAd after isReady passes. That case ends the
        // same way as the not-ready case, with the two calls in the opposite order.
        val ad = (firstAd?.loadedAd as AppOpenAd?)
        if (firstAd == null || ad == null) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER ads not Available")
            loadNextInAppAd(trackingScreen)
            attached?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }

        // The priority decides which script name the show is recorded under. Example: priority 2
        // gives SHOW_OPEN_ADMANAGER_BID, while 0 or a negative value gives
        // SHOW_OPEN_ADMANAGER_NORMAL.
        val showFrom = if (firstAd.priority > 0) {
            AdsScriptName.SHOW_OPEN_ADMANAGER_BID
        } else {
            AdsScriptName.SHOW_OPEN_ADMANAGER_NORMAL
        }

        // Runs before show is requested, whatever the show later does.
        onPaidCallback?.invoke()
        // The full-screen callback must be in place before show(activity), or the ad's display
        // events have nowhere to go.
        ad.fullScreenContentCallback = AppOpenAdsCallback(
            isOpenFailed,
            trackingScreen,
            netWork,
            firstAd,
            showFrom,
            attached,
            this
        )
        ad.show(activity)

        // The entry leaves the pool as soon as show is requested, not when the ad is dismissed, so
        // the same ad cannot be picked twice. runCatching drops any exception thrown by remove.
        runCatching {
            adsList.remove(firstAd)
        }
        AdLog.logDebugIfEnabled("AppOpenADMANAGER Will show priority=${firstAd.priority}, size=${adsList.size}")
        loadNextInAppAd(trackingScreen)
    }

    /**
     * Always starts a default load first, using the otherOpenAds unit and a listener that ignores
     * results. If openAdsDetails has an adsBid list, it then reruns loadFirstAds as an in-app
     * load. Otherwise it prunes and asks CoreController's config for open ads through an
     * OpenAdsInAppLoader bound to this manager. The default load and the bid load pass through
     * separate gates, so both can be started by one call.
     */
    fun loadNextInAppAd(mFun: String) {
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadNextInAppAd 275")
        CoreController.getAdsConfig().otherOpenAds.adUnitId(AdsName.AD_MANAGER.value).let {
            loadDefaultAds(it, mFun, InAppDefaultAdListener())
        }

        if (openAdsDetails?.adsBid != null) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadNextInAppAd 290")
            // Uses the application context when the weak reference has been cleared, so a refill
            // can still start after the activity is gone.
            val context = contextRef.get() ?: MyApp.appContext()
            loadFirstAds(
                context,
                openAdsDetails,
                true,
                mFun,
                "inapp",
                defaultLoadCallback
            )
        } else {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadNextInAppAd 299")
            removeExpiredAds()
            CoreController.getAdsConfig().getOpenAds(
                OpenAdsInAppLoader(
                    this,
                    true,
                    mFun,
                    false
                )
            )
        }
    }

    /**
     * Loads one ad unit through NormalAppOpenLoadCallback. The gates run in this order: context,
     * IkmSdkUtils.a(), any usable held ad, blank id, then loadingFlag. The "exist_ads" and
     * "other_ads_loading" exits leave adLoadCallback uncalled. The id is trimmed before the
     * request is made.
     */
    fun loadSingleAd(
        adsId: String,
        trackingScreen: String,
        adLoadCallback: AdLoadCallback2?,
        scriptName: AdsScriptName,
        adsFrom: String,
        callbackAds: AdShownCallback
    ) {
        val context = contextRef.get()
        if (context == null) {
            adLoadCallback?.onLoadFinished(false)
            callbackAds.invoke("context null")
            AdLog.logDebugIfEnabled("AppOpenADMANAGER context null")
            return
        }
        val funcKey = trackingScreen
        val adNetwork = AdsName.AD_MANAGER.value
        val netValue = adNetwork

        val now = System.currentTimeMillis()

        val isPurchase = !IkmSdkUtils.a()
        if (isPurchase) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER IsPurchase")
            adLoadCallback?.onLoadFinished(false)
            callbackAds.invoke("vip_user")
            return
        }

        // With isHead=false, even a fresh priority-0 ad is enough to skip this load.
        val isAdAvailable = hasAvailableAd(false)
        if (isAdAvailable) {
            callbackAds.invoke("exist_ads")
            AdLog.logDebugIfEnabled("AppOpenADMANAGER isAdAvailable 536")
            return
        }

        if (adsId.isBlank()) {
            adLoadCallback?.onLoadFinished(false)
            callbackAds.invoke("id_ads_empty")
            return
        }

        if (loadingFlag) {
            callbackAds.invoke("other_ads_loading")
            AdLog.logDebugIfEnabled("AppOpenADMANAGER IsLoadingAds")
            return
        }

        loadingFlag = true
        AdLog.logDebugIfEnabled("AppOpenADMANAGER Will load ad")
        AnalyticsTracker.trackStart(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            funcKey,
            ActionWithAds.LOAD_ADS,
            netValue,
            now,
            scriptName.value
        )
        // Two timestamps reach the callback: now, taken at method entry, and readyTime, taken just
        // before the request.
        val readyTime = System.currentTimeMillis()
        val loadCallback = NormalAppOpenLoadCallback(
            this,
            adLoadCallback,
            callbackAds,
            funcKey,
            netValue,
            now,
            scriptName,
            readyTime,
            adsId,
            adsFrom
        )
        val adRequest: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(context, adsId.trim(), adRequest, loadCallback)
    }

    /**
     * Picks a bid list based on network quality, then branches on firstAdsMode. NORMAL or an
     * unknown mode makes one load of the adsID unit. SEQUENTIALLY starts a default load plus an
     * ordered chain over the positive-priority bids. PARALLEL fires the whole list at once.
     * setFirstLoading is passed true only for the two bid modes.
     */
    fun loadFirstAds(
        context: Context,
        openAdsDetails: OpenAdsDetails?,
        isInApp: Boolean,
        trackingScreen: String,
        adsFrom: String,
        defaultLoadCallback: AdLoadCallback2?
    ) {

        val adsBid = openAdsDetails?.adsBid
        val adsBidAlt = openAdsDetails?.adsBidLowNetwork
        // When IkmSdkUtils.isGoodNetwork(context) is false, the low-network list is used. A null list gives
        // null, which falls through to a single normal load. An empty list falls back to adsBid.
        val adsBidLowNetwork: List<OpenAdsItemDetails>? = if (!IkmSdkUtils.isGoodNetwork(context)) {
            if (adsBidAlt == null) {
                null
            } else if (adsBidAlt.isEmpty()) {
                adsBid
            } else {
                adsBidAlt
            }
        } else {
            adsBid
        }
        // Pruning happens before any branch, so the exist checks in the load methods only see
        // fresh ads.
        removeExpiredAds()

        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadFirstAds mode=${openAdsDetails?.firstAdsMode},size=${adsBidLowNetwork?.size}")

        val maxPriority = adsBidLowNetwork?.maxOfOrNull { it.priority }

        // Missing details or a null or empty list fall back to one normal load. With
        // openAdsDetails null, the id becomes "". If the earlier gates in loadSingleAd pass, that
        // call then ends with onLoadFinished(false) and "id_ads_empty".
        if (openAdsDetails == null || adsBidLowNetwork == null || adsBidLowNetwork.isEmpty()) {

            setFirstLoading(false)
            openAdsDetails?.adsID.let {
                loadSingleAd(
                    it?.adUnitId(AdsName.AD_MANAGER.value) ?: "",
                    trackingScreen,
                    defaultLoadCallback,
                    AdsScriptName.OPEN_ADMANAGER_START_NORMAL,
                    adsFrom,
                    {

                    }
                )
            }
        } else {
            val firstAdsMode = openAdsDetails.firstAdsMode
            when (firstAdsMode) {
                OpenAdsType.NORMAL.value -> {
                    setFirstLoading(false)
                    openAdsDetails.adsID.let {
                        loadSingleAd(
                            it?.adUnitId(AdsName.AD_MANAGER.value) ?: "",
                            trackingScreen,
                            defaultLoadCallback,
                            AdsScriptName.OPEN_ADMANAGER_START_NORMAL,
                            adsFrom,
                            {

                            }
                        )
                    }

                }

                // Starts the default unit and the bid chain together. The three Ref boxes let
                // FlaggedAdListener and the chain's callback below read and write the same state.
                OpenAdsType.SEQUENTIALLY.value -> {
                    setFirstLoading(true)
                    val normalLoading = Ref.BooleanRef()
                    val hasNormalLoaded = Ref.BooleanRef()
                    val listener = Ref.ObjectRef<AdLoadCallback2?>()
                    // Wraps defaultLoadCallback in ForwardingAdsListener. Keeping it in an
                    // ObjectRef means both listeners always see the same current element.
                    listener.element = ForwardingAdsListener(defaultLoadCallback)

                    CoreController.getAdsConfig().otherOpenAds.adUnitId(AdsName.AD_MANAGER.value)
                        .let {
                            // This load is tracked under the fixed tag "start" rather than
                            // trackingScreen.
                            loadDefaultAds(
                                it,
                                "start",
                                FlaggedAdListener(
                                    hasNormalLoaded,
                                    listener,
                                    normalLoading
                                )
                            )
                        }
                    // Only positive priorities go to the chain, and priority 0 is the slot
                    // loadDefaultAds checks. Example: priorities [0, 2, 1] become [2, 1]. If the
                    // result is empty, loadAdsSequent lets any fresh ad count; if none is held,
                    // the chain ends at once with "load_fail" and onLoadFinished(false).
                    val onlyHighBid = adsBidLowNetwork.filter { it.priority > 0 }
                    loadAdsSequent(
                        trackingScreen,
                        isInApp,
                        onlyHighBid,
                        object : AdLoadCallback2 {
                            override fun onLoadFinished(isLoaded: Boolean) {
                                // Set to true only when the chain loaded and normalLoading was
                                // false at that moment. Example: isLoaded=true with
                                // normalLoading=false gives true, while normalLoading=true gives
                                // false. The result is then forwarded to whatever listener the
                                // shared box holds.
                                hasNormalLoaded.element = !normalLoading.element && isLoaded
                                listener.element?.onLoadFinished(isLoaded)
                            }
                        },
                        AdsScriptName.OPEN_ADMANAGER_START_BID2,
                        adsFrom,
                    ) {

                    }
                }

                // Unlike the sequential mode, the parallel load gets the full list, including
                // priority-0 entries.
                OpenAdsType.PARALLEL.value -> {
                    setFirstLoading(true)
                    loadAdsParallel(
                        trackingScreen,
                        isInApp,
                        adsBidLowNetwork,
                        defaultLoadCallback,
                        AdsScriptName.OPEN_ADMANAGER_START_BID1,
                        adsFrom,
                    ) {

                    }
                }

                else -> {
                    // Any mode value that does not match a known OpenAdsType is treated like
                    // NORMAL.
                    setFirstLoading(false)
                    openAdsDetails.adsID.let {
                        loadSingleAd(
                            it?.adUnitId(AdsName.AD_MANAGER.value) ?: "",
                            trackingScreen,
                            defaultLoadCallback,
                            AdsScriptName.OPEN_ADMANAGER_START_NORMAL,
                            adsFrom,
                            {

                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Fires AppOpenAd.load for every bid in one loop. Each unit gets its own
     * AppOpenAdParallelCallback, and all of them share currentAd, allAdInList and isFinish. When
     * the run finishes is decided by checkParallelLoaded in the companion. The exist check uses
     * isHead=true, so while preferBid is set a held priority-0 ad does not block the run.
     */
    fun loadAdsParallel(
        functionKey: String,
        isHead: Boolean,
        adsBid: List<OpenAdsItemDetails>,
        adLoadCallback2: AdLoadCallback2?,
        loadFrom: AdsScriptName,
        adsFrom: String = "from_inapp",
        callback: AdShownCallback
    ) {
        val context = contextRef.get()
        if (context == null) {
            adLoadCallback2?.onLoadFinished(false)
            callback.invoke("context null")
            AdLog.logDebugIfEnabled("AppOpenADMANAGER context null")
            return
        }
        val funcKey = functionKey
        val adNetwork = AdsName.AD_MANAGER.value
        val netValue = adNetwork

        val now = System.currentTimeMillis()

        val isPurchase = !IkmSdkUtils.a()
        if (isPurchase) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel IsPurchase")
            adLoadCallback2?.onLoadFinished(false)
            callback.invoke("vip_user")
            return
        }

        val isAdAvailable = hasAvailableAd(true)
        if (isAdAvailable) {
            if (!isHead) {
                adLoadCallback2?.onLoadFinished(true)
            }
            callback.invoke("exist_ads")
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel isAdAvailable")
            return
        }

        if (loadingFlag) {
            callback.invoke("other_ads_loading")
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel IsLoadingAds")
            return
        }

        loadingFlag = true
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel Will load ad")
        AnalyticsTracker.trackStart(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            funcKey,
            ActionWithAds.LOAD_ADS,
            netValue,
            now,
            loadFrom.value
        )

        // currentAd and allAdInList are shared by every callback in this run and are not reused
        // across runs.
        val currentAd = Ref.IntRef()
        val allAdInList = ArrayList<OpenAdsCheckLoadedItem>()
        // The number of units in this run, handed to each callback.
        val allAdInConfig = adsBid.size

        // Shared guard, set in checkParallelLoaded, so "loaded" and onAdsLoaded are delivered only
        // once per run.
        val isFinish = Ref.BooleanRef()
        val adRequest: AdRequest = AdRequest.Builder().build()

        val maxPriority = adsBid.maxOfOrNull { it.priority } ?: 0
        // Loads are started in the order set by OpenAdsPriorityComparator3, and allAdInList
        // entries are appended in that same order.
        val sortedAds = adsBid.sortedWith(OpenAdsPriorityComparator3())
        for (ad in sortedAds) {
            // Each unit's tracking entry is added before its own load is started.
            allAdInList.add(
                OpenAdsCheckLoadedItem(
                    ad.adUnitId(AdsName.AD_MANAGER.value),
                    isLoaded = false,
                    isLoadedSuccess = false,
                    priority = ad.priority
                )
            )
            val readyTime = System.currentTimeMillis()
            AppOpenAd.load(
                context,
                ad.adUnitId(AdsName.AD_MANAGER.value),
                adRequest,
                AppOpenAdParallelCallback(
                    currentAd,
                    allAdInList,
                    allAdInConfig,
                    this,
                    isFinish,
                    callback,
                    adLoadCallback2,
                    ad,
                    funcKey,
                    netValue,
                    now,
                    loadFrom,
                    readyTime,
                    maxPriority,
                    adsFrom
                )
            )
        }
    }

    /**
     * One step of the ordered chain. It takes the next unit and skips it if an ad of that priority
     * is already held; otherwise it loads the unit with AppOpenLoadCallback. That callback wraps
     * an AdLoadChainCallback holding the same iterator and request, and continuing the chain is
     * left to that callback. When the iterator is empty, the flag is cleared and the caller hears
     * "load_fail" and onLoadFinished(false).
     */
    fun loadAdsInOrder(
        iterator: Iterator<OpenAdsItemDetails>,
        adRequest: AdRequest,
        adLoadCallback2: AdLoadCallback2?,
        functionKey: String,
        adsName: String,
        now: Long,
        loadFrom: AdsScriptName,
        callback: AdShownCallback,
        maxPriority: Int,
        adsFrom: String
    ) {
        if (iterator.hasNext()) {
            val context = contextRef.get()
            if (context == null) {
                resetLoadingFlag()
                adLoadCallback2?.onLoadFinished(false)
                callback.invoke("context null")
                AdLog.logDebugIfEnabled("AppOpenADMANAGER context null")
                return
            }
            val openAdsItemDetails = iterator.next()
            // Units are matched by priority only, not by unit id. Example: a held priority-2 ad
            // causes any bid with priority 2 to be skipped.
            val adExist = adsList.any { it.priority == openAdsItemDetails.priority }
            if (adExist) {
                // A skipped unit moves straight to the next one through recursion, passing 0 as
                // maxPriority for the rest of the chain.
                loadAdsInOrder(
                    iterator = iterator,
                    adRequest = adRequest,
                    adLoadCallback2 = adLoadCallback2,
                    functionKey = functionKey,
                    adsName = adsName,
                    now = now,
                    loadFrom = loadFrom,
                    callback = callback,
                    maxPriority = 0,
                    adsFrom
                )
                return
            }

            // Carries the iterator, request and tracking values so that the next loadAdsInOrder
            // step can be started from inside the load callback.
            val loadCallback = AdLoadChainCallback(
                adLoadCallback2,
                callback,
                this,
                iterator,
                adRequest,
                functionKey,
                adsName,
                now,
                loadFrom,
                adsFrom
            )
            val readyTime = System.currentTimeMillis()
            AppOpenAd.load(
                context,
                openAdsItemDetails.adUnitId(AdsName.AD_MANAGER.value),
                adRequest,
                AppOpenLoadCallback(
                    this,
                    loadCallback,
                    openAdsItemDetails,
                    functionKey,
                    adsName,
                    now,
                    loadFrom,
                    readyTime,
                    maxPriority,
                    adsFrom
                )
            )

        } else {
            // Reached once every unit has been tried or skipped.
            resetLoadingFlag()
            callback.invoke("load_fail")
            adLoadCallback2?.onLoadFinished(false)
        }
    }

    /**
     * Loads the default unit and sets defaultLoading rather than loadingFlag. It takes no
     * AdShownCallback. The gates run in this order: context, IkmSdkUtils.a(), blank id,
     * isLoading(), then an existing priority-0 ad. The last two gates return without calling
     * adLoadCallback.
     */
    fun loadDefaultAds(
        adsId: String,
        trackingScreen: String,
        adLoadCallback: AdLoadCallback2?
    ) {
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds start load ad")
        val context = contextRef.get()
        if (context == null) {
            adLoadCallback?.onLoadFinished(false)
            AdLog.logDebugIfEnabled("AppOpenADMANAGER context null")
            return
        }
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds step1")
        val funcKey = trackingScreen
        val adNetwork = AdsName.AD_MANAGER.value
        val adsName = adNetwork
        var readyTime = 0L

        val now = System.currentTimeMillis()

        val isPurchase = !IkmSdkUtils.a()
        if (isPurchase) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER IsPurchase")
            adLoadCallback?.onLoadFinished(false)
            return
        }
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds step2")
        if (adsId.isBlank()) {
            adLoadCallback?.onLoadFinished(false)
            return
        }

        if (isLoading()) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds isLoading")
            return
        }

        // Pruning first means an aged priority-0 ad does not block a fresh load.
        removeExpiredAds()
        // Any held entry with priority 0 blocks the load, whether or not its loadedAd is set.
        val adExist = adsList.any { it.priority == 0 }
        if (adExist) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds ad exist")
            return
        }

        defaultLoading = true
        // Used only in the log line: the last path segment of the id. Example: "x/y/z" logs "z".
        val id = runCatching {
            adsId.split("/").last()
        }.getOrDefault("")
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds Will load ad,adsId=$id")
        AnalyticsTracker.trackStart(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            funcKey,
            ActionWithAds.LOAD_ADS,
            adsName,
            now,
            AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value
        )
        readyTime = System.currentTimeMillis()
        val loadCallback: AppOpenAd.AppOpenAdLoadCallback =
            AdManagerOpenLoadCallback(
                this,
                adLoadCallback,
                funcKey,
                adsName,
                now,
                readyTime,
                adsId
            )
        val adRequest: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(context, adsId.trim(), adRequest, loadCallback)
    }

    /**
     * Loads the mediation unit through MediationOpenLoadCallback. No exit path calls
     * adLoadCallback. The gates run in this order: context, IkmSdkUtils.a(), a held ad named
     * "mediation", mediationLoading, then a blank id.
     */
    fun loadMediationAd(
        trackingScreen: String,
        adLoadCallback: AdLoadCallback2?,
        mediationDetail: SdkMediationDetail
    ) {
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadMe start load ad")
        val context = contextRef.get()
        if (context == null) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadMe context null")
            return
        }
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadMe step1")
        val funcKey = trackingScreen
        val adNetwork = AdsName.AD_MANAGER.value
        val adsName = adNetwork
        var readyTime = 0L

        val now = System.currentTimeMillis()

        val isPurchase = !IkmSdkUtils.a()
        if (isPurchase) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER IsPurchase")
            return
        }
        // Matched by adsName only. The age of the held ad is not checked here.
        val isReady = adsList.any { it.loadedAd != null && it.adsName == "mediation" }
        if (isReady) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadMe is ready")
            return
        }

        if (mediationLoading) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadMe isLoading")
            return
        }
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadMe step2")

        AnalyticsTracker.trackStart(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            funcKey,
            ActionWithAds.LOAD_ADS,
            adsName,
            now,
            AdsScriptName.OPEN_ADMANAGER_MEDIATION.value
        )
        readyTime = System.currentTimeMillis()
        // MediationAdListener is a typealias for AdLoadCallback2, so this cast accepts any
        // AdLoadCallback2 or null.
        val loadCallback: AppOpenAd.AppOpenAdLoadCallback =
            MediationOpenLoadCallback(
                this,
                adLoadCallback as MediationAdListener?,
                funcKey,
                adsName,
                now,
                readyTime,
                mediationDetail
            )
        val adRequest: AdRequest = AdRequest.Builder().build()
        val adsId = mediationDetail.adUnitId(AdsName.AD_MANAGER.value)
        // A blank id returns after the start event is recorded but before mediationLoading is set,
        // so a later call can try again.
        if (adsId.isNullOrBlank()) {
            AdLog.logDebugIfEnabled("AppOpenADMANAGER loadMe data null")
            return
        }
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadMe Will load ad,adsId=${mediationDetail.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""}")
        // Set immediately before the request. clearMediationLoading is the public way to release
        // it.
        mediationLoading = true
        AppOpenAd.load(context, mediationDetail.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: "", adRequest, loadCallback)
    }

    /** The callback that the in-app loads report to. */
    fun getLoadCallback() = defaultLoadCallback

    /** Loads the in-app bid ads: in parallel for the BID1 script, one after another otherwise. */
    fun loadBidAdsFromInApp(
        tag: String, isHead: Boolean, bids: List<OpenAdsItemDetails>, callback: AdLoadCallback2?,
        script: AdsScriptName, done: AdShownCallback
    ) = if (script == AdsScriptName.OPEN_ADMANAGER_INAPP_BID1) loadAdsParallel(tag, isHead, bids, callback, script, callback = done)
        else loadAdsSequent(tag, isHead, bids, callback, script, callback = done)

    companion object {
        // Lets callbacks outside the class clear loadingFlag on a given manager.
        fun resetLoadingFlag(manager: AppOpenAdManager) = manager.resetLoadingFlag()

        /** Drops the expired ads once a batch has settled. */
        fun touchClass(manager: AppOpenAdManager) = manager.removeExpiredAds()

        // Finishes a parallel load once no higher-priority ad is still pending
        // and an ad ranked at or before the given one has loaded successfully.
        @JvmStatic
        fun checkParallelLoaded(
            allAdInList: ArrayList<OpenAdsCheckLoadedItem>,
            manager: AppOpenAdManager,
            isFinish: Ref.BooleanRef,
            callback: AdShownCallback,
            adLoadCallback2: AdLoadCallback2?,
            details: OpenAdsItemDetails
        ) {
            // Any entry that has not reported yet and has a strictly higher priority than this
            // unit blocks finishing for now.
            val pendingHigher = allAdInList.firstOrNull {
                !it.isLoaded && it.priority > details.priority
            }
            var canFinish = false
            if (pendingHigher == null) {
                if (allAdInList.size > 1) {
                    // Sorts the shared list in place with OpenAdsPriorityComparator5, which
                    // changes the order every callback in the run sees.
                    allAdInList.sortWith(OpenAdsPriorityComparator5())
                }
                // Finds this unit by both id and priority. If it is missing, the index is -1 and
                // the loop below does not run, so canFinish stays false.
                val index = allAdInList.indexOfFirst {
                    it.openAdId == details.adUnitId(AdsName.AD_MANAGER.value) && it.priority == details.priority
                }
                // Checks positions 0 through index inclusive. Example: index 1 checks positions 0
                // and 1 and finishes if either one is both loaded and successful.
                for (position in 0 until index + 1) {
                    val item = allAdInList.getOrNull(position)
                    if (item != null && item.isLoaded && item.isLoadedSuccess) {
                        canFinish = true
                        break
                    }
                }
            }
            if (canFinish) {
                // loadingFlag is cleared on every call that can finish, but the two callbacks
                // below fire only on the first such call in a run.
                manager.resetLoadingFlag()
                if (!isFinish.element) {
                    isFinish.element = true
                    callback.invoke("loaded")
                    // Parallel success is reported through onAdsLoaded rather than onLoadFinished.
                    adLoadCallback2?.onAdsLoaded()
                }
            }
        }
    }
}

// The load callback type the mediation load casts to.
private typealias MediationAdListener = AdLoadCallback2
