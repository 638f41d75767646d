/*
 * Manages AdMob interstitial ads through three routes: a single on-demand slot (loadFullAds, then
 * showInterstitial), a pool of floor ads that loadFloorAds fills through parallel or sequential
 * loads and showAds drains, and backup and mediation loads guarded by their own slots. Load and
 * show results arrive in separate callback classes that receive this controller and use the
 * companion's static reset and helper accessors. isFullAdsShowing and isParallelLoading are set
 * through setters that also post a 60 s main-thread timeout that clears them. isFullAdsLoading and
 * isMediationLoading have no timeout and are cleared only on exception or by reset. After each
 * show attempt, showAds asks the repository for new floor config unless a floor load is already
 * running.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdMobInterstitialCallback as AdmobInterstitialCallback
import com.google.sdk_bmik.AdsListenerNotifier as AdCompletionNotifier
import com.google.sdk_bmik.AdLog as Logger2
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import callbacks.AdsShowCallback
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as AdsLogger
import app.controller.CoreController as AdsRepository
import com.google.sdk_bmik.EmptyNativeAdsListener as FloorLoadState
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import java.lang.ref.WeakReference

class InterstitialAdMobController {

    /**
     * Receives load start, loaded and failed events from loadFullAds; the show methods report to
     * the AdsShowCallback passed with each call instead.
     */
    val listener: AdsAnalyticsTracker
    /**
     * Slot used by loadFullAds and showInterstitial; while it is non-null, loadFullAds reports
     * loaded without making a request.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * A backup load is only started while this is null.
     */
    var secondaryInterstitialAd: InterstitialAd? = null
    /**
     * A mediation load is only started while this is null.
     */
    var mediationInterstitialAd: InterstitialAd? = null

    /**
     * Set through setShowingFlag; while true, loadFullAds returns at once.
     */
    private var isFullAdsShowing = false
    /**
     * True while a floor load runs; it blocks loadFloorAds and stops showAds from requesting new
     * floor config.
     */
    private var isParallelLoading = false
    /**
     * Guards loadBackupAds; no timeout clears it, only an exception in loadBackupAds or
     * resetFullAdsLoading.
     */
    private var isFullAdsLoading = false
    /**
     * Guards loadMediationAds; like isFullAdsLoading it has no timeout and is cleared only on
     * exception or by resetMediationLoading.
     */
    private var isMediationLoading = false

    /**
     * These trackers reach the load callbacks through the companion accessors; loadFloorAds also
     * calls floorHelper.startLoad directly.
     */
    val normalHelper = BackupInterAdsTrackerSecondary(
        ActionAdsName.FULL, AdsName.AD_MOB.value, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value
    )
    val fullHelper = DefaultInterScreenActionEvent(ActionAdsName.FULL, AdsName.AD_MOB.value, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value)
    /**
     * Pool of loaded floor ads, filled through addLoadedAd and drained by showAds; getLoadedAds
     * returns this same list, so callers see and change the live pool.
     */
    private val loadedAds = arrayListOf<BaseLoadedAdsDto<*>>()
    val mediationHelper = BackupInterAdsAction(ActionAdsName.FULL,
        AdsName.ADMOB_MEDIATION.value, AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.value)
    @JvmField val floorHelper = BackupInterAdsTrackerQuaternary(ActionAdsName.FULL,
        AdsName.ADMOB_FLR.value, AdsScriptName.INTERSTITIAL_ADMOB_FLOOR.value)


    /**
     * Created on first use on the main looper, so every timeout runnable runs on the main thread.
     */
    val handler: Handler? by lazy { Handler(Looper.getMainLooper()) }

    // Each task clears its state once the 60 s timeout set below runs out
    private val showingTimeoutTask = Runnable {
        setFullAdsShowing(false)
    }
    private val flagTimeoutTask = Runnable {
        setShowingFlag(false)
    }
    private val ignoreTimeoutTask = Runnable {
        setParallelLoading(false)
    }
    /**
     * Changes no field: true cancels and reposts showingTimeoutTask for 60 s, false cancels it,
     * and when the task fires it only calls this method with false.
     */
    fun setFullAdsShowing(value: Boolean) {
        AdsLogger.logFlag("InterstitialAdMob FullAds: set isAdsShowing=", value)
        if (value) {
            handler?.removeCallbacks(showingTimeoutTask)
            handler?.postDelayed(showingTimeoutTask, 60_000L)
        } else {
            handler?.removeCallbacks(showingTimeoutTask)
        }
    }
    /**
     * Removing before posting restarts the window instead of stacking timers: true at t=0 s and
     * again at t=30 s clears the flag at t=90 s.
     */
    private fun setShowingFlag(value: Boolean) {
        AdsLogger.logFlag("InterstitialAdMob FullAds: set isAdsShowing=", value)
        if (value) {
            handler?.removeCallbacks(flagTimeoutTask)
            handler?.postDelayed(flagTimeoutTask, 60_000L)
        } else {
            handler?.removeCallbacks(flagTimeoutTask)
        }
        isFullAdsShowing = value
    }
    /**
     * Uses the same cancel-then-repost timer as setShowingFlag, here for isParallelLoading and
     * ignoreTimeoutTask.
     */
    private fun setParallelLoading(value: Boolean) {
        AdsLogger.logFlag("InterstitialAdMob FullAds: set isAdsShowing=", value)
        if (value) {
            handler?.removeCallbacks(ignoreTimeoutTask)
            handler?.postDelayed(ignoreTimeoutTask, 60_000L)
        } else {
            handler?.removeCallbacks(ignoreTimeoutTask)
        }
        isParallelLoading = value
    }

    constructor(
        iListener: AdsAnalyticsTracker
    ) {
        this.listener = iListener
    }

    fun resetAdsShowing() { setFullAdsShowing(false) }
    fun resetFullAdsLoading() { isFullAdsLoading = false }
    fun resetFullShowingFlag() { setShowingFlag(false) }
    fun resetParallelLoading() { setParallelLoading(false) }
    fun resetMediationLoading() { isMediationLoading = false }

    /**
     * True only if some entry is loaded, has a non-null ad and has priority above 0; for example,
     * loaded entries with priorities 0 and 2 give true, while a single loaded priority 0 gives
     * false.
     */
    fun hasLoadedAds(): Boolean {
        if (loadedAds.isEmpty()) return false
        val hasPositiveLoaded = loadedAds.any {
            it.isLoaded && it.loadedAd != null && it.priority > 0
        }
        val hasAnyLoaded = loadedAds.any {
            it.isLoaded && it.loadedAd != null
        }
        return hasPositiveLoaded && hasAnyLoaded
    }

    /**
     * Shows only the single slot ad; if interstitialAd is null, nothing is shown and the listener
     * is never called.
     */
    fun showInterstitial(
        activity: Activity,
        actionType: String,
        screenName: String,
        showingScr: AdsScriptName,
        listener: AdsShowCallback?,
    ) {

        (interstitialAd)?.fullScreenContentCallback = FullScreenCallback(this, actionType, screenName, listener, showingScr)

        (interstitialAd)?.show(activity)
        // Clearing the slot after show means each loaded ad is shown once, and the next
        // loadFullAds makes a new request.
        this.interstitialAd = null
    }

    fun loadFullAds(
        context: Context,
        actionType: String,
        idAds: String,
        screenName: String,
        showingScr: AdsScriptName
    ) {
        // The flag is set before loading and stays set once the request is issued, until
        // resetFullShowingFlag or the 60 s timeout clears it; only the cached-ad path and the
        // catch below clear it here.
        if (isFullAdsShowing) return
        setShowingFlag(true)

        try {
            if (interstitialAd == null) {
               AnalyticsTracker.trackAdsEvent(
                    actionAdsName = ActionAdsName.FULL,
                    status = StatusAdsResult.START_LOAD,
                    screenName = screenName,
                    actionType = ActionWithAds.LOAD_ADS,
                    logType = AdsName.AD_MOB.value,
                    scriptName = showingScr.value
                )
                // The start time goes to the load callback with the untrimmed idAds; only the
                // request itself uses the trimmed id.
                val startLoadFullAds = System.currentTimeMillis()
                Logger2.log("InterstitialAdMob LoadFullAdmob: start load full ads ${actionType}")
                listener.onAdsStartLoad(
                    actionType, AdsName.AD_MOB.value, screenName
                )
                InterstitialAd.load(context,
                    idAds.trim(), AdRequest.Builder().build(),
                    InterstitialAdMobLoadCallback(
                        this,
                        actionType,
                        screenName,
                        showingScr,
                        startLoadFullAds,
                        idAds
                    )
                )
            } else {
                // An ad is already waiting, so no request is made and the guard is released at
                // once.
                setShowingFlag(false)
                listener.onAdLoaded(
                    actionType, AdsName.AD_MOB.value, screenName
                )
            }

        } catch (e: Exception) {
            Logger2.log("InterstitialAdMob LoadFullAdmob: Exception ${e.message}")
            // Releasing the guard here keeps a request that threw from blocking the next load for
            // 60 s.
            setShowingFlag(false)
            listener.onAdFailed(
                actionType, AdsName.AD_MOB.value, screenName
            )
            e.printStackTrace()
        }

    }

    fun getLoadedAds(): ArrayList<BaseLoadedAdsDto<*>> { return loadedAds }


    fun addLoadedAd(item: BaseLoadedAdsDto<*>) {
        loadedAds.add(item)
    }

    fun showAds(
        activity: Activity,
        actionType: String,
        screenName: String,
        showingScr: AdsScriptName,
        listener: AdsShowCallback?
    ) {
        // Drops entries that report not loaded; for example, priorities [3 loaded, 1 not loaded, 2
        // loaded] leave [3, 2] before sorting.
        val invalidAds = loadedAds.filter { !it.isLoaded }.toSet()
        loadedAds.removeAll(invalidAds)

        // Errors from the comparator are swallowed, and the pool is then searched in its current
        // order.
        runCatching {
            if (loadedAds.size > 1) {
                loadedAds.sortWith(BaseLoadedAdsPriorityComparator())
            }
        }

        // The chosen ad is taken out of the pool before it is shown, so the same entry cannot be
        // picked twice.
        val currentAd = loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }
        if (currentAd == null) {
            // With nothing to show, the caller gets NOT_VALID_ADS_TO_SHOW, the pool is emptied and
            // a refill is requested.
            listener?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            loadedAds.clear()
            if (!isParallelLoading) {
                val mk1 = FloorLoadState()
                AdsRepository.getInstance().getInterFloorAds(
                    InterFloorAdsLoader(this, activity, mk1)
                )
            }
            return
        } else {
            loadedAds.remove(currentAd)
            listener?.onAdsShowed(
                currentAd.priority, "Interstitial"
            )
        }
        // Every remaining entry is already marked loaded, so a null here means all of them hold a
        // null ad, and they are dropped.
        val nextAd = loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null }
        if (nextAd != null) {
            Logger2.log(
                "InterstitialAdMob showAds," +
                        "store p=${currentAd.priority}, currentSize=${loadedAds.size}"
            )
        } else {
            loadedAds.clear()
            Logger2.log("InterstitialAdMob showAds,no ads to next show")
        }

        // A refill is requested after every pick unless a floor load is running; the repository
        // answers through InterFloorAdsLoader.
        if (!isParallelLoading) {
            val mk1 = FloorLoadState()
            AdsRepository.getInstance().getInterFloorAds(
                InterFloorAdsLoader(this, activity, mk1)
            )
        }

        // The callback is attached before show so full-screen events from this show reach
        // ShowFloorFullScreenCallback, which also gets nextAd.
        val interstitialAd = currentAd.loadedAd as InterstitialAd?
        interstitialAd?.fullScreenContentCallback = ShowFloorFullScreenCallback(
            this, actionType, screenName, listener, showingScr, nextAd
        )
        (currentAd.loadedAd as InterstitialAd?)?.show(activity)
    }

    fun loadBackupAds(
        context: Context,
        adsDto: BackUpAdsDto
    ) {
        // Loads only when an AdMob unit id is set, no backup load is running and IkmSdkUtils.a()
        // returns true; otherwise it only logs.
        if (!adsDto.adUnitId(AdsName.AD_MOB.value).isBlank() &&
            !isFullAdsLoading && IkmSdkUtils.a()) {
            val localContext = WeakReference(context).get() ?: return
            Logger2.log("InterstitialAdMob loadFullAdsWithId,start Load")
            try {
                // Other networks are only logged, and an existing secondaryInterstitialAd skips
                // the request without logging.
                if (adsDto.adsNetwork == AdsName.AD_MOB.value) {
                    if (secondaryInterstitialAd == null) {
                        // Set before the request so a second call cannot start another backup
                        // load; the catch below clears it if the request throws.
                        isFullAdsLoading = true
                        val startLoadSecondAds = System.currentTimeMillis()
                        InterstitialAd.load(
                            localContext,
                            adsDto.adUnitId(AdsName.AD_MOB.value),
                            AdRequest.Builder().build(),
                            AdMobInterstitialLoadCallback2 (
                                this,
                                startLoadSecondAds,
                                adsDto
                            )
                        )
                    }
                } else {
                    Logger2.log(
                        "InterstitialAdMob loadFullAdsWithId " +
                                "YANDEX Load ad error: ads disable")
                }

            } catch (e: Exception) {
                isFullAdsLoading = false
                Logger2.log(
                    "InterstitialAdMob loadFullAdsWithId Load ad error, ${e.message}"
                )
                Logger2.log(e.message.toString())
            }
        } else {
            Logger2.log("InterstitialAdMob loadFullAdsWithId,block1")
        }
    }

    fun loadFloorAds(context: Context, actionType: String, adsDto: InterFloorAdsDto) {
        // Returns while a parallel or sequential floor load is running.
        if (isParallelLoading) return
        val floorListener = AdmobFlrListener(this, actionType)
        // Only floors with positive priority count; maxPriority is their highest priority, or 0
        // when none are given.
        val containerList = adsDto.inters?.filter { it.priority > 0 }?.let {
            ArrayList(it)
        }
        val maxPriority = containerList?.mapNotNull { it.priority }?.maxOrNull() ?: 0
        // If the pool already holds an ad at or above that priority, nothing is loaded; for
        // example, floors [1, 2, 3] with a pooled priority 3 stop here.
        val hasHigherPriority = this.loadedAds.any {
            it.priority >= (maxPriority)
        }
        if (hasHigherPriority) return
        val availableAds = arrayListOf<AdsFloorDetail>()
        // Skips floors whose priority is already pooled, except the top one; with floors [1, 2, 3]
        // and pooled [1], floors 2 and 3 are loaded.
        containerList?.forEach { ads ->
            val isAdded = this.loadedAds.any {
                it.priority == ads.priority && it.priority != maxPriority
            }
            if (!isAdded) {
                availableAds.add(ads)
            }
        }
        Logger2.log("InterstitialAdMob  loadCustomModeAds mode=${adsDto.loadMode},size=${availableAds.size}")
        if (availableAds.isEmpty()) return
        // Tracking starts before the mode check, so a loadMode matching neither PARALLEL nor
        // SEQUENTIALLY issues no request after tracking has started.
        floorHelper.startLoad(
            AdsName.ADMOB_FLR.value, actionType
        )
        if (adsDto.loadMode == OpenAdsType.PARALLEL.value) {
            fetchAdsParallel(context, actionType, availableAds, floorListener)
        } else if (adsDto.loadMode == OpenAdsType.SEQUENTIALLY.value) {
            fetchAdsSequentially(context, actionType, availableAds, actionType, floorListener)
        }
    }

    fun loadMediationAds(
        context: Activity,
        adsDto: SdkMediationDetail
    ) {
        // Uses the same guard pattern as loadBackupAds, with isMediationLoading and
        // mediationInterstitialAd; a blank unit id or a running load returns without logging.
        if (!adsDto.adUnitId(AdsName.AD_MOB.value).isBlank() && !isMediationLoading) {
            Logger2.log("InterstitialAdMob loadInterAdsMediation,start Load")
            try {
                if (IkmSdkUtils.a() && adsDto.adsName == AdsName.AD_MOB.value) {
                    if (mediationInterstitialAd == null) {
                        isMediationLoading = true
                        mediationHelper.startLoad(
                            AdsName.ADMOB_MEDIATION.value,
                            ""
                        )
                        val startLoadAds = System.currentTimeMillis()
                        InterstitialAd.load(
                            context,
                            adsDto.adUnitId(AdsName.AD_MOB.value)!!,
                            AdRequest.Builder().build(),
                            AdMobInterstitialLoadCallback3(
                                this,
                                startLoadAds,
                                adsDto
                            )
                        )
                    }
                } else {
                    Logger2.log("InterstitialAdMob loadInterAdsMediation Load ad error: ads disable")
                }
            } catch (e: Exception) {
                isMediationLoading = false
                Logger2.log("InterstitialAdMob loadInterAdsMediation Load ad error, ${e.message}")
                Logger2.log(e.message.toString())
            }
        }
    }

     /**
      * Sends one request per floor at once, in AdsFloorPriorityComparator2 order; every callback
      * gets the same countLoaded counter and the total size.
      */
     fun fetchAdsParallel(
        context: Context,
        screenId: String,
        pDto: ArrayList<AdsFloorDetail>,
        listener: AdmobFlrListener
    ) {
        try {
            val countLoaded = Ref.IntRef()
            // Set first, so loadFloorAds and showAds refills are held off until the flag is reset
            // or its 60 s timeout fires.
            setParallelLoading(true)
            Logger2.log("InterstitialAdMob fetAdsParallel: start load ads $screenId")
            val size = pDto.size
            val sortedPriority = pDto.sortedWith(AdsFloorPriorityComparator2())
            sortedPriority.forEach { ads ->
                InterstitialAd.load(
                    context,
                    ads.adUnitId(AdsName.AD_MOB.value).trim(),
                    AdRequest.Builder().build(),
                    AdmobInterstitialCallback(
                        this, ads, countLoaded, size, listener
                    )
                )
            }
        } catch (e: Exception) {
            // If a throw happens, the flag is cleared and the listener is told the load failed.
            Logger2.log("InterstitialAdMob fetAdsParallel Exception,${e.message}")
            setParallelLoading(false)
            AdCompletionNotifier.notifyLoadFailed(listener)
        }

    }
      /**
       * Requests only the first floor here; the iterator over the rest goes to AdsLoadHandler,
       * along with the listener wrapped in ForwardingLoadCallback. With an empty list nothing is
       * requested, but isParallelLoading stays set until it is reset or the 60 s timeout fires.
       */
      fun fetchAdsSequentially(
        context: Context,
        screenId: String,
        pDto: ArrayList<AdsFloorDetail>,
        scr: String,
        listener: AdLoadListener?
     ) {
        try {
            setParallelLoading(true)
            Logger2.log("InterstitialAdMob fetAdsParallel: start load ads $screenId")
            val sortedPriority = pDto.sortedWith(AdsFloorPriorityComparator3())
            val iterator = sortedPriority.iterator()
            val callbackHandler = ForwardingLoadCallback(listener)

            if (iterator.hasNext()) {
                val firstAds = iterator.next()
                val flrListener = AdsLoadHandler(
                    this, iterator, context, screenId, scr, callbackHandler
                )
                InterstitialAd.load(
                    context,
                    firstAds.adUnitId(AdsName.AD_MOB.value).trim(),
                    AdRequest.Builder().build(),
                    AdMobInterstitialLoadCallback(this, firstAds, flrListener)
                )
            }

        } catch (e: Exception) {
            Logger2.log(
                "InterstitialAdMob " +
                        "fetAdsParallel Exception,${e.message}"
            )
            setParallelLoading(false)
            // The listener is optional here, so failure is only reported when one was given.
            listener?.let { AdCompletionNotifier.notifyLoadFailed(it) }
            e.printStackTrace()
        }
    }

    companion object {
        var instance: InterstitialAdMobController? = null
        val helper = Any()

        // Static forms of the members that the load and show callbacks call.
        @JvmStatic fun resetParallelLoading(c: InterstitialAdMobController) = c.resetParallelLoading()
        @JvmStatic fun resetAdsShowing(c: InterstitialAdMobController) = c.resetAdsShowing()
        @JvmStatic fun resetFullAdsLoading(c: InterstitialAdMobController) = c.resetFullAdsLoading()
        @JvmStatic fun resetFullShowingFlag(c: InterstitialAdMobController) = c.resetFullShowingFlag()
        @JvmStatic fun resetMediationLoading(c: InterstitialAdMobController) = c.resetMediationLoading()
        @JvmStatic fun getFullHelper(c: InterstitialAdMobController) = c.fullHelper
        @JvmStatic fun accessNormalHelper(c: InterstitialAdMobController) = c.normalHelper
        @JvmStatic fun getMediationHelper(c: InterstitialAdMobController) = c.mediationHelper

        /** Loads the given floors one after another. */
        fun loadAdsSequentially(
            manager: InterstitialAdMobController, activity: Activity, adUnitId: String,
            ads: ArrayList<AdsFloorDetail>, screenName: String, callback: AdLoadListener?
        ) = manager.fetchAdsSequentially(activity, adUnitId, ads, screenName, callback)
    }

}
