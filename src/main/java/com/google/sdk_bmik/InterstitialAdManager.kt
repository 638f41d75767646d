/*
 * Keeps Google Ad Manager interstitial ads ready to show, and shows them, through three paths. The
 * single-ad path is loadFullAd and showFullAd, around the loadedAd slot. The floor path is
 * loadFloorAds, which fetches floors in parallel or in sequence; entries reach loadedAds through
 * addLoadedAd, and showLoadedAds shows the best one and asks CoreController for more floors. The
 * backup and mediation paths each have one ad slot and a loading flag. The isShowing and
 * isParallelLoading busy flags are set together with a main-thread task posted 60 seconds later,
 * and the companion's static helpers let callbacks reach the loaders and reset the flags.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsListenerNotifier as AdCompletionNotifier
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
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import app.controller.CoreController
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as AdsLogger
import com.google.sdk_bmik.AdLog.logDebugIfEnabled
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import com.google.sdk_bmik.BaseLoadedAdsPriorityComparator as ApiClickHandler
import com.google.sdk_bmik.ForwardingLoadCallback as SequentialLoadListener

/** Also named LoadedAdsQueue by its Kotlin callers. */
typealias LoadedAdsQueue = InterstitialAdManager

/**
 * The listener gets onAdsStartLoad, onAdLoaded and onAdFailed only from loadFullAd; the other
 * paths report through their own callbacks.
 */
class InterstitialAdManager(
    iListener: AdsAnalyticsTracker
) {
    /**
     * This class only reads and clears this slot: loadFullAd treats a non-null value as already
     * loaded, and showFullAd nulls it after showing.
     */
    var loadedAd : AdManagerInterstitialAd? = null
    /**
     * loadBackupAd starts a request only while this is null.
     */
    var backupAd : AdManagerInterstitialAd? = null
    /**
     * loadMediationAd starts a request only while this is null.
     */
    var mediationAd : AdManagerInterstitialAd? = null
    /**
     * Besides marking a show, this is the guard that stops loadFullAd from starting a second
     * request while one is pending.
     */
    private var isShowing = false
    /**
     * Set by both fetchAdsParallel and fetchAdsSequentially; while true, loadFloorAds returns at
     * once and showLoadedAds does not ask for more floors.
     */
    private var isParallelLoading = false
    /**
     * Set before a backup request starts; this class clears it only when starting the load throws,
     * otherwise through the companion's clearBackupLoading.
     */
    var isBackupLoading = false
    var isMediationLoading = false
    val listener: AdsAnalyticsTracker = iListener
    val normalLoader = BackupInterScreenEvent(
        ActionAdsName.FULL,
        AdsName.AD_MANAGER.getValue(),
        AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue(),
    )
    val parallelLoader = DefaultInterScreenEvent(
        ActionAdsName.FULL,
        AdsName.AD_MANAGER.getValue(),
        AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue()
    )
    /**
     * Can hold entries that are not loaded yet or have no ad; showLoadedAds prunes the unloaded
     * ones before it chooses.
     */
    val loadedAds = ArrayList<BaseLoadedAdsDto<*>>()
    val mediationLoader = BackupInterAdsTrackerTertiary(
        ActionAdsName.FULL,
        AdsName.ADMOB_MEDIATION.getValue(),
        AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue(),
    )
    /**
     * Its startLoad runs once for each loadFloorAds call that has at least one floor to request.
     */
    val floorLoader = BackupInterAdsTrackerPrimary(
        ActionAdsName.FULL,
        AdsName.ADMOB_FLR.getValue(),
        AdsScriptName.INTERSTITIAL_ADMOB_FLOOR.getValue(),
    )

    /**
     * A main-looper handler, so the three reset tasks always run on the UI thread.
     */
    private val mainHandler: Handler? by lazy { Handler(Looper.getMainLooper()) }

    companion object {
        /**
         * A static slot typed by the alias; nothing in this class assigns it.
         */
        var instance: LoadedAdsQueue? = null
        val helper = Any()

        // Static reads and resets its Java callbacks make on one queue.
        @JvmStatic fun accessMediationLoader(queue: InterstitialAdManager) = queue.mediationLoader
        @JvmStatic fun getNormalLoader(queue: InterstitialAdManager) = queue.normalLoader
        @JvmStatic fun getParallelLoader(queue: InterstitialAdManager) = queue.parallelLoader
        @JvmStatic fun resetMediationLoading(queue: InterstitialAdManager) { queue.isMediationLoading = false }
        @JvmStatic fun clearBackupLoading(queue: InterstitialAdManager) { queue.isBackupLoading = false }
        @JvmStatic fun clearShowing(queue: InterstitialAdManager) = queue.setShowing(false)
        @JvmStatic fun clearBackupTimer(queue: InterstitialAdManager) = queue.setBackupTimer(false)
    }

    /**
     * Changes no field: true removes any pending backupResetTask and posts it again 60000 ms
     * later, so repeated calls restart the minute; false only cancels it.
     */
    fun setBackupTimer(flag: Boolean) {
        AdsLogger.logFlag("InterstitialAdGam FullAds: set isAdsShowing=", flag)
        if (flag) {
            mainHandler?.removeCallbacks(backupResetTask)
            mainHandler?.postDelayed(backupResetTask, 60000)
        } else {
            mainHandler?.removeCallbacks(backupResetTask)
        }
    }
    /**
     * Removing the pending task before posting keeps at most one showResetTask queued, and a false
     * call cancels it so it cannot fire after the flag has been cleared.
     */
    fun setShowing(flag: Boolean) {
        AdsLogger.logFlag("InterstitialAdGam FullAds: set isAdsShowing=", flag)
        if (flag) {
            mainHandler?.removeCallbacks(showResetTask) // Hủy Runnable cũ (nếu có)
            mainHandler?.postDelayed(showResetTask, 60000) // Đặt lại Runnable để gọi reset sau 1 phút
        } else {
            mainHandler?.removeCallbacks(showResetTask)
        }
        isShowing = flag
    }
    /**
     * Works like setShowing, but with parallelResetTask and the isParallelLoading flag.
     */
    fun setParallelLoading(flag: Boolean) {
        AdsLogger.logFlag("InterstitialAdGam FullAds: set isAdsShowing=", flag)
        if (flag) {
            mainHandler?.removeCallbacks(parallelResetTask) // Hủy Runnable cũ (nếu có)
            mainHandler?.postDelayed(parallelResetTask, 60000) // Đặt lại Runnable để gọi reset sau 1 phút
        } else {
            mainHandler?.removeCallbacks(parallelResetTask)
        }
        isParallelLoading = flag
    }

    /**
     * Returns true exactly when some entry is loaded, has a non-null ad and has a priority above
     * zero; an empty list returns false.
     */
    fun hasPrioritizedAd(): Boolean {
        if (loadedAds.isEmpty()) {
            return false
        }
        val priorityAds = loadedAds.firstOrNull { it.isLoaded() && it.getLoadedAd() != null && it.getPriority() > 0 }
        if (priorityAds == null) {
            return false
        }
        val defaultAds = loadedAds.firstOrNull { it.isLoaded() && it.getLoadedAd() != null }
        if (defaultAds == null) {
            return false
        }
        return true
    }

    /**
     * If loadedAd is null, the ?. calls skip both attaching the callback and showing, and
     * showCallback is never called here.
     */
    fun showFullAd(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        scriptName: AdsScriptName,
        showCallback: AdsShowCallback?
    ) {
        // A null next ad is passed because this path never chains into the loadedAds queue.
        loadedAd?.fullScreenContentCallback = GamInterstitialCallback(
            this,
            screen,
            trackingScreen,
            showCallback,
            scriptName, null
        )
        loadedAd?.show(activity)
        // Cleared right after show, so the next loadFullAd sends a new request instead of
        // reporting the ad that was just shown.
        loadedAd = null
    }

    fun loadFullAd(context: Context, screen: String, idAds: String, trackingScreen: String, scriptName: AdsScriptName) {
        // A second call made while a request is pending, or within a minute of one starting,
        // returns without calling the listener.
        if (isShowing) return
        setShowing(true)
        try {
            if (loadedAd == null) {
                AnalyticsTracker.trackAdsEvent(
                    ActionAdsName.FULL,
                    StatusAdsResult.START_LOAD,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    AdsName.AD_MANAGER.getValue(),
                    scriptName.getValue()
                )
                // Taken before the request and passed to the load callback with the screen names
                // and the untrimmed idAds.
                val startTime = System.currentTimeMillis()
                logDebugIfEnabled("InterstitialAdGam LoadFullAdmob: start load full ads $screen")
                listener.onAdsStartLoad(screen, AdsName.AD_MANAGER.getValue(), trackingScreen)
                AdManagerInterstitialAd.load(
                    context,
                    idAds.trim(),
                    AdManagerAdRequest.Builder().build(),
                    GamInterstitialLoadCallback(
                        this,
                        screen,
                        trackingScreen,
                        scriptName,
                        startTime,
                        idAds
                    )
                )
            } else {
                // An ad is already held, so no request is sent: the busy flag is cleared and
                // success is reported at once.
                setShowing(false)
                listener.onAdLoaded(screen, AdsName.AD_MANAGER.getValue(), trackingScreen)
            }
        } catch (e: Exception) {
            // If starting the load throws, the flag is cleared and failure reported, so the next
            // call can try again.
            logDebugIfEnabled("InterstitialAdGam LoadFullAdmob: Exception ${e.message}")
            setShowing(false)
            listener.onAdFailed(screen, AdsName.AD_MANAGER.getValue(), trackingScreen)
            e.printStackTrace()
        }
    }

    fun showLoadedAds(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        scriptName: AdsScriptName,
        showCallback: AdsShowCallback?
    ) {
        // Drops entries that report not loaded. For example, [A unloaded, B loaded, C loaded]
        // becomes [B, C] before sorting.
        val defaultToDelete = loadedAds.filterNot { it.isLoaded() }
        loadedAds.removeAll(defaultToDelete.toSet())
        // Any exception from the comparator is discarded and the list keeps whatever order it has,
        // so a show still happens.
        runCatching {
            if (loadedAds.size > 1) {
                loadedAds.sortWith(ApiClickHandler())
            }
        }
        // The show candidate is the first entry, after sorting, that is loaded and holds an ad; an
        // entry with a null ad is skipped even if it is loaded.
        val defaultAds = loadedAds.firstOrNull { it.isLoaded() && it.getLoadedAd() != null }
        if (defaultAds == null) {
            showCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.getCode())
            loadedAds.clear()
            // With nothing to show, the queue is emptied and floors are requested again, unless a
            // floor fetch is already running.
            if (!isParallelLoading) {
                CoreController.getInstance().getInterFloorAds(
                    InterCustomLoadCallback(
                        this,
                        activity,
                        EmptyNativeAdsListener(),
                    )
                )
            }
            return
        }
        // Removed before showing, so the same entry cannot be chosen by a later call.
        loadedAds.remove(defaultAds)
        // onAdsShowed fires with the entry's priority before ad.show is called, not from the show
        // callback.
        showCallback?.onAdsShowed(defaultAds.getPriority(), "Interstitial")
        var nextAd: BaseLoadedAdsDto<*>?
        val loadedNext = loadedAds.firstOrNull { it.isLoaded() && it.getLoadedAd() != null }
        // In the [B, C] example, if B is shown then C becomes nextAd and stays queued; with no
        // candidate left, the list is cleared.
        if (loadedNext != null) {
            nextAd = loadedNext
            logDebugIfEnabled(
                "InterstitialAdGam showAds,store p=${defaultAds.getPriority()}, currentSize=${loadedAds.size}"
            )
        } else {
            nextAd = null
            loadedAds.clear()
            logDebugIfEnabled("InterstitialAdGam showAds,no ads to next show")
        }
        // The queue is refilled after every successful pick, not only when it runs empty.
        if (!isParallelLoading) {
            CoreController.getInstance().getInterFloorAds(
                InterCustomLoadCallback(
                    this,
                    activity,
                    EmptyNativeAdsListener(),
                )
            )
        }
        // A non-null ad of any other type makes this cast throw; a null ad means the ?. calls skip
        // the callback and the show.
        val ad = defaultAds.getLoadedAd() as AdManagerInterstitialAd?
        ad?.fullScreenContentCallback = GamInterstitialCallback(
            this,
            screen,
            trackingScreen,
            showCallback,
            scriptName,
            nextAd
        )
        ad?.show(activity)
    }

    /**
     * A request needs a non-blank Ad Manager unit id, no backup load already running, and
     * IkmSdkUtils.a() returning true; otherwise only the block1 line is logged.
     */
    fun loadBackupAd(context: Context, adsDto: BackUpAdsDto) {
        if (adsDto.adUnitId(AdsName.AD_MANAGER.getValue()).isBlank() == false &&
            !isBackupLoading &&
            IkmSdkUtils.a()
        ) {
            val weakContext = WeakReference(context).get() ?: return
            logDebugIfEnabled("InterstitialAdGam loadFullAdsWithId,start Load")
            try {
                if (adsDto.getAdsNetwork() == AdsName.AD_MANAGER.getValue()) {
                    if (backupAd == null) {
                        // Set before load is called, so a second call made before the callback
                        // arrives is blocked by the guard above.
                        isBackupLoading = true
                        val startTime = System.currentTimeMillis()
                        AdManagerInterstitialAd.load(
                            weakContext,
                            adsDto.adUnitId(AdsName.AD_MANAGER.getValue()),
                            AdManagerAdRequest.Builder().build(),
                            InterstitialLoadCallback2(this, startTime, adsDto)
                        )
                    }
                } else {
                    logDebugIfEnabled("InterstitialAdGam loadFullAdsWithId YANDEX Load ad error: ads disable")
                }
            } catch (e: Exception) {
                // Reset here because no callback will arrive for a request that failed to start.
                isBackupLoading = false
                logDebugIfEnabled("InterstitialAdGam loadFullAdsWithId Load ad error, ${e.message}")
                logDebugIfEnabled(e.message.toString())
            }
        } else {
            logDebugIfEnabled("InterstitialAdGam loadFullAdsWithId,block1")
        }
    }

    fun loadMediationAd(context: Activity, adsDto: SdkMediationDetail) {
        // Because of this early return, the !! below holds as long as adUnitId gives the same
        // value again.
        if (adsDto.adUnitId(AdsName.AD_MANAGER.getValue()) == null) return
        val adUnitId = adsDto.adUnitId(AdsName.AD_MANAGER.getValue())
        if (adUnitId != null && !adUnitId.isBlank() && !isMediationLoading) {
            logDebugIfEnabled("InterstitialAdGam loadInterAdsMediation,start Load")
            try {
                if (IkmSdkUtils.a() && adsDto.getAdsNetwork() == AdsName.AD_MANAGER.getValue()) {
                    if (mediationAd == null) {
                        isMediationLoading = true
                        // Tracking starts with an empty screen name, and before the request is
                        // sent.
                        mediationLoader.startLoad(
                            AdsName.ADMOB_MEDIATION.getValue(),
                            "",
                        )
                        val startTime = System.currentTimeMillis()
                        AdManagerInterstitialAd.load(
                            context,
                            adsDto.adUnitId(AdsName.AD_MANAGER.getValue())!!,
                            AdManagerAdRequest.Builder().build(),
                            AdManagerMediationInterstitialCallback(
                            this,
                            startTime,
                            adsDto
                        )
                        )
                    }
                } else {
                    logDebugIfEnabled("InterstitialAdGam loadInterAdsMediation Load ad error: ads disable")
                }
            } catch (e: Exception) {
                isMediationLoading = false
                logDebugIfEnabled("InterstitialAdGam loadInterAdsMediation Load ad error, ${e.message}")
                logDebugIfEnabled(e.message.toString())
            }
        }
    }

    /**
     * Floors with priority 0 or below are never requested. For example, with floors of priority 1,
     * 2 and 3 and loadedAds holding priority 1, topPriority is 3, no entry reaches 3, and
     * listFloor becomes [2, 3].
     */
    fun loadFloorAds(context: Context, screen: String, adsDto: InterFloorAdsDto) {
        if (isParallelLoading) return
        val r = AdLoadCallbackHolder(this, screen)
        val defaultAds = adsDto.inters
            ?.filter { floor -> floor.getPriority() > 0 }
        val topPriority = defaultAds
            ?.maxOfOrNull { it.getPriority() } ?: 0
        // Stops when an entry already matches or beats the best floor. With no positive floors
        // topPriority is 0, so any entry with priority 0 or above stops here.
        val loaded = loadedAds.any { it.getPriority() >= topPriority }
        if (loaded) return
        // Skips floors whose priority is already queued. The top floor is always kept, and since
        // the line above returned if it was queued, it is always requested.
        val listFloor = defaultAds?.filterTo(ArrayList()) { defaultFloor ->
            loadedAds.none { it.getPriority() == defaultFloor.getPriority() && it.getPriority() != topPriority }
        } ?: ArrayList()
        logDebugIfEnabled(
            "InterstitialAdGam  loadCustomModeAds mode=${adsDto.loadMode},size=${listFloor.size}"
        )
        // An empty list returns before tracking starts, so fetchAdsSequentially is never reached
        // from here with no floors.
        if (listFloor.isEmpty()) return
        floorLoader.startLoad(AdsName.ADMOB_FLR.getValue(), screen)
        // A loadMode that matches neither value starts no request, but floorLoader.startLoad has
        // already run.
        when (adsDto.loadMode) {
            OpenAdsType.PARALLEL.getValue() -> {
                fetchAdsParallel(context, screen, listFloor, r)
            }

            OpenAdsType.SEQUENTIALLY.getValue() -> {
                fetchAdsSequentially(
                    context, screen, listFloor, screen, r
                )
            }
        }
    }

    /**
     * Appends with no check for duplicates or order; showLoadedAds prunes and sorts at show time.
     */
    fun addLoadedAd(item: BaseLoadedAdsDto<*>) {
        loadedAds.add(item)
    }

    fun fetchAdsParallel(context: Context, screenName: String, listFloor: ArrayList<AdsFloorDetail>, r: AdLoadCallbackHolder) {
        try {
            // One counter and the total are shared with every InterstitialLoadCallback created in
            // this loop.
            val fillCount = Ref.IntRef()
            setParallelLoading(true)
            logDebugIfEnabled("InterstitialAdGam fetAdsParallel: start load ads $screenName")
            val total = listFloor.size
            // The comparator decides the order in which requests are issued; all of them are
            // started without waiting for each other.
            val listFloors = listFloor.sortedWith(AdFloorPriorityComparator())
            listFloors.forEach { floor ->
                AdManagerInterstitialAd.load(
                    context,
                    floor.adUnitId(AdsName.AD_MANAGER.getValue()).trim(),
                    AdManagerAdRequest.Builder().build(),
                    InterstitialLoadCallback(
                        this,
                        floor,
                        fillCount,
                        total,
                        r
                    )
                )
            }
        } catch (e: Exception) {
            // Requests started before the throw are not cancelled, but the busy flag is cleared
            // and r is told the batch failed.
            logDebugIfEnabled("InterstitialAdGam fetAdsParallel Exception,${e.message}")
            setParallelLoading(false)
            AdCompletionNotifier.notifyFailed(r)
        }
    }

    fun fetchAdsSequentially(context: Context, screenName: String, listFloor: ArrayList<AdsFloorDetail>, parentId: String?, r: AdLoadListener?) {
        try {
            setParallelLoading(true)
            logDebugIfEnabled("InterstitialAdGam fetAdsParallel: start load ads $screenName")
            // Sorted with the reverse comparator, and only the first floor is requested here.
            val listFloorsIter = listFloor.sortedWith(
                AdsFloorPriorityReverseComparator()
            ).iterator()
            val callbackWrapper = SequentialLoadListener(r)
            if (listFloorsIter.hasNext()) {
                val floor = listFloorsIter.next()
                // The listener holds the same iterator, context, screen and wrapped listener, so
                // later floors are taken from where this call left off.
                val floorLoadListener = AdManagerFloorLoadListener(
                    this,
                    listFloorsIter,
                    context,
                    screenName,
                    parentId,
                    callbackWrapper
                )
                AdManagerInterstitialAd.load(
                    context,
                    floor.adUnitId(AdsName.AD_MANAGER.getValue()).trim(),
                    AdManagerAdRequest.Builder().build(),
                    AdManagerInterstitialLoadCallback(
                        this,
                        floor,
                        floorLoadListener
                    )
                )
            }
        } catch (e: Exception) {
            logDebugIfEnabled("InterstitialAdGam fetAdsParallel Exception,${e.message}")
            setParallelLoading(false)
            // r is nullable here, so failure is reported only when a listener was given.
            r?.let(AdCompletionNotifier::notifyFailed)
            e.printStackTrace()
        }
    }

    /**
     * Each task is built once per queue, so removeCallbacks matches the same Runnable instance
     * that postDelayed queued.
     */
    private val backupResetTask = DelayedFlagRunner(this)
    private val showResetTask = ShowResetTask(this)
    private val parallelResetTask = DelayedRetryTask(this)
}

// Getter-style reads the queue uses on the loaded-ad entries.
private fun BaseLoadedAdsDto<*>.isLoaded() = isLoaded
private fun BaseLoadedAdsDto<*>.getLoadedAd() = loadedAd
private fun BaseLoadedAdsDto<*>.getPriority() = priority
private fun BackUpAdsDto.getAdsNetwork() = adsNetwork
/**
 * Floor priority decides which floors loadFloorAds requests and how the fetch methods order them.
 */
private fun AdsFloorDetail.getPriority() = priority
