/*
 * Runs the app's ad flow from one shared controller. It sets up the remote config and stored ads
 * data, holds the interstitial, open, native, banner and rewarded sub-controllers, and decides
 * which ad to load or show. initConfig creates any missing sub-controller and starts a remote
 * config fetch whose completion reaches TaskCompleteListener or onFetchNewConfigComplete.
 * showFirstOpenAd drives the first screen: it settles a timeout, starts loading coroutines and
 * shares a timer box with the handlers and the FirstOpenAppTimer it builds. Later requests go
 * through showFullAds, loadInterstitialAds, loadRewardedAds and loadAndShowOpenAds, each stopping
 * early when something it needs is missing.
 */
package app.controller

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import listener.AdsCallback
import callbacks.AdsShowCallback
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.FirstAdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.sdk_bmik.activityInitializer
import com.google.sdk_bmik.AdsPrefs2
import com.google.sdk_bmik.CoreInitDataLoader
import com.google.sdk_bmik.CoreInterstitialCallback
import com.google.sdk_bmik.DefaultXmlOpenLoader
import com.google.sdk_bmik.InterAdsController
import com.google.sdk_bmik.OpenAdsController
import com.google.sdk_bmik.RemoteConfigInitializer
import com.google.sdk_bmik.RemoteConfigOpenLoader
import com.google.sdk_bmik.RemoteConfigStore
import com.google.sdk_bmik.fetchRemoteConfig
import com.google.sdk_bmik.FirstAdsLauncher
import com.google.sdk_bmik.getBoolean
import com.google.sdk_bmik.putString
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ads2.TaskCompleteListener
import com.google.sdk_bmik.AdsCache
import com.google.sdk_bmik.AdsController
import com.google.sdk_bmik.AdsPreloadCoroutine
import com.google.sdk_bmik.RemoteConfigStore as AdsPrefs
import com.google.sdk_bmik.DelayedLoaderCoroutine
import com.google.sdk_bmik.DtbAdStore
import com.google.sdk_bmik.OpenAdShowCallback as FirstOpenAdsCallback
import com.google.sdk_bmik.FirstOpenAdsShowAction
import com.google.sdk_bmik.FirstOpenAppListener
import com.google.sdk_bmik.FirstOpenAppTimer
import com.google.sdk_bmik.InitActionFirstAdsCoroutine
import com.google.sdk_bmik.initFirstAds
import com.google.sdk_bmik.AdLog as Logger2
import com.google.sdk_bmik.NotificationIconHelper
import com.google.sdk_bmik.OpenAdTimeoutHandler
import com.google.sdk_bmik.PrefsInstanceProvider
import com.google.sdk_bmik.RewardAdsLoadCoroutine
import com.google.sdk_bmik.RewardedManager
import com.google.sdk_bmik.RewardedAdListener
import com.google.sdk_bmik.BaseApplication
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.google.sdk_bmik.CoreController2 as SdkState
import com.google.sdk_bmik.startAdsRoutine
import com.google.sdk_bmik.StartOpenAdsCoroutine
import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import com.google.sdk_bmik.NewVersionCheck
import kotlinx.coroutines.launch
import listener.AdsCallback2
import com.google.sdk_bmik.NativeAdController as NativeAdsController
import com.google.sdk_bmik.BannerAdsController
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.google.sdk_bmik.openAdsDefaultCacheQuery
import com.google.sdk_bmik.TrackingLogger as AdsAnalytics

/**
 * Every accessor in the companion returns the one shared instance, so fields such as
 * openAdsLoadFailed hold one value for the whole process.
 */
class CoreController : AdsController() {

    companion object {
        /** The form FirstOpenAppTimer calls; the last argument is unused. */
        fun checkShowFirstAds(controller: CoreController, act: Activity, adsCallback: AdsCallback?, flags: Int) =
            controller.checkShowFirstAds(act, adsCallback)

        /**
         * The field is public and mutable, so code outside getInstance can replace or clear the
         * shared controller; if it is null, the next getInstance call creates a fresh one.
         */
        @JvmField
        var instance: CoreController? = null

        /**
         * Double-checked: the unlocked read skips the lock once an instance exists, and the second
         * read inside the lock keeps two threads from each creating one.
         */
        fun getInstance(): CoreController =
            instance ?: synchronized(this) { instance ?: CoreController().also { instance = it } }

        /**
         * getController, getConfig, getAdsConfig and currentConfig are aliases, and all of them
         * return the same instance from getInstance.
         */
        fun getController(): CoreController = getInstance()

        fun getConfig(): CoreController = getInstance()

        fun getAdsConfig(): CoreController = getInstance()

        fun currentConfig(): CoreController = getInstance()

        /** The remote config fetch finished: its values go to the config loaders. */
        @JvmStatic
        fun onFetchNewConfigComplete(owner: CoreController, onComplete: (() -> Unit)?, task: Task<*>) {
            // initializeRemoteConfig only routes here with a non-null callback; a null callback
            // makes this method run fetchRemoteConfig on the owner instead.
            if (onComplete == null) {
                fetchRemoteConfig(owner)
            } else {
                // RemoteConfigInitializer runs on the Default dispatcher inside the owner's mScope
                // and is handed the callback.
                owner.mScope.launch(Dispatchers.Default) {
                    RemoteConfigInitializer(owner, onComplete).run(this)
                }
            }
        }
    }

    /**
     * Opens the SDK's preferences and database and loads what the last run stored into the
     * controller; the remote config is fetched in the background.
     */
    fun initConfig(context: Context) {
        // The store is created only when it is absent, so repeated initConfig calls keep the same
        // store; its preferences are then bound to the given context.
        if (RemoteConfigStore.instance == null) RemoteConfigStore.instance = RemoteConfigStore()
        RemoteConfigStore.initPreferences(context)
        getRepository()
        // Each sub-controller is created only while its field is null, so calling initConfig again
        // keeps the existing controllers and whatever they already hold.
        if (interAdsController == null) {
            interAdsController = InterAdsController(CoreInterstitialCallback(this))
        }
        if (openAdsController == null) {
            // The open ads controller gets the application context, not the activity, behind a
            // weak reference.
            openAdsController = OpenAdsController(WeakReference(context.applicationContext))
        }
        if (nativeAdsController == null) nativeAdsController = NativeAdsController()
        if (bannerAdsController == null) bannerAdsController = BannerAdsController()
        // The first ad type and the full-ads block time come from stored preferences, so at this
        // point they are whatever the previous run saved.
        firstAdsType = AdsPrefs2.getFirstAdsType()
        setBlockTimeShowFullAds(AdsPrefs2.getBlockTimeFillAds(context))
        // FirebaseRemoteConfig.getInstance throws when Firebase is not initialised. runCatching
        // turns that into null, and both the fetch below and checkUpdateRemoteConfig then return
        // early.
        mRemoteConfig = runCatching { FirebaseRemoteConfig.getInstance() }.getOrNull()
        initializeRemoteConfig(null)
    }

    /** Reads the stored ads data into the controller, seeding the database from the defaults. */
    fun firstInitData(context: Context) {
        mScope.launch(Dispatchers.IO) {
            CoreInitDataLoader(this@CoreController, context).load()
        }
    }

    fun initializeRemoteConfig(onComplete: (() -> Unit)?) {
        // Without a remote config instance there is no fetch and no listener.
        val task = mRemoteConfig?.fetchAndActivate() ?: return
        // A null onComplete uses TaskCompleteListener; otherwise the companion's
        // onFetchNewConfigComplete gets the callback. The unchecked cast relies on
        // fetchAndActivate returning a Task<Boolean>.
        if (onComplete == null) {
            @Suppress("UNCHECKED_CAST")
            task.addOnCompleteListener(TaskCompleteListener(this) as OnCompleteListener<Boolean>)
        } else {
            task.addOnCompleteListener { onFetchNewConfigComplete(this, onComplete, it) }
        }
    }

    /**
     * Fetches the remote config again when none is running and the last attempt is older than the
     * interval, in ms (SDKLifecycleObserver calls it on pause).
     */
    fun checkUpdateRemoteConfig(context: Context, interval: Long) {
        // mFetchStarted is set just below. While it stays true, no further fetch starts from here.
        if (mRemoteConfig == null || mFetchStarted) return
        // Example: with an interval of 3600000 and a last attempt 600000 ms ago, 600000 < 3600000,
        // so no fetch starts. This method does not update mLastFetchAttemptTime.
        if (System.currentTimeMillis() - mLastFetchAttemptTime < interval) return
        mFetchStarted = true
        initializeRemoteConfig(null)
    }

    /** Seeds the ads tables from the bundled default list. */
    suspend fun getDefaultXml(context: Context) {
        // The loader object is invoked directly, so this call suspends until the seeding it runs
        // is finished.
        DefaultXmlOpenLoader(this)()
    }

    /** New ads data can only be fetched while the device is online. */
    fun validNewDataUpdate(): Boolean = SdkState.isOnline

    /** Loads the custom default list that the remote config carries. */
    fun loadDefaultXmlCustom() {
        // Fire-and-forget on IO in mScope: the caller is not told when the custom list has been
        // stored.
        mScope.launch(Dispatchers.IO) { RemoteConfigOpenLoader(this@CoreController)() }
    }

    var pendingAction = null as (() -> Unit)?
    var openAdsLoadFailed = false

    /**
     * action for ads show full ads
     */
    suspend fun showFullAds(
        act: Activity?,
        screen: String,
        trackingScreen: String,
        adsShowCallback: AdsShowCallback?
    ) {
        // A null activity, another ad already on screen, or ads not being allowed each call
        // notifyAdsShowFail once and stop; the caller's callback hears it too, so its next step runs.
        fun notifyAdsShowFail() {
            // Inside the local function, this refers to the controller, so the member
            // notifyAdsShowFail runs and the local function does not call itself.
            this.notifyAdsShowFail()
            adsShowCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
        }
        // The weak reference is read straight back, so context is just act or null; a null
        // activity fails the show.
        val contextRef = act?.let { WeakReference(it) }
        val context = contextRef?.get()
        if (context == null) {
            Logger2.logDebugIfEnabled(
                "CoreController" + "_" +
                    " showFullAds context null"
            )
            notifyAdsShowFail()
            return
        }
        // Only one full-screen ad runs at a time: a request made while another ad is showing fails
        // and is not queued.
        if (isAnOtherAdsShowing()) {
            notifyAdsShowFail()
            Logger2.logDebugIfEnabled(
                "CoreController" + "_" +
                    " showFullAds block is ads showing"
            )
            return
        }
        Logger2.logDebugIfEnabled(
            "CoreController" + "_" +
                " showFullAds tracking show FullAds"
        )
        try {
            // When IkmSdkUtils.a() returns false or throws, the show fails before any repository
            // lookup.
            if (!IkmSdkUtils.a()) {
                Logger2.logDebugIfEnabled(
                    "CoreController" + "_" + " showFullAds internet"
                )
                notifyAdsShowFail()
                return
            }
        } catch (e: Exception) {
            Logger2.logDebugIfEnabled(e.message.toString())
            notifyAdsShowFail()
            return
        }

        // A repository error is turned into null. That takes the "objsize null" branch and fails
        // the show the same way a missing screen config does.
        val fullAdsObj = try {
            getRepository()?.getFullAdsDetailsByName(screen)
        } catch (ex: Exception) {
            null
        }

        try {
            if (fullAdsObj != null) {
                // Only an enabled config reaches InterAdsController.showFullAds, which receives
                // adsShowCallback; this branch notifies no failure itself.
                if (fullAdsObj.enableAds) {
                    getInterAdsController()
                        ?.let { InterAdsController.showFullAds(it,
                            context,
                            screen,
                            trackingScreen,
                            fullAdsObj,
                            adsShowCallback
                        ) }
                } else {
                    Logger2.logDebugIfEnabled(
                        "CoreController" + "_" +
                            " showFullAds ads disable"
                    )
                    notifyAdsShowFail()
                }
            } else {
                Logger2.logDebugIfEnabled(
                    "CoreController" + "_" +
                        " showFullAds objsize null "
                )
                notifyAdsShowFail()
            }
        } catch (e: Exception) {
            Logger2.logDebugIfEnabled(e.message.toString())
            notifyAdsShowFail()
        }
    }

    /**
     * check any ads first show here, include open
     */
    private fun checkShowFirstAds(
        act: Activity,
        adsCallback: AdsCallback?
    ) {
        // Example: with first type OPEN_AD the open ad is used even when an interstitial is ready.
        // Any other type uses the open ad only when no interstitial is ready, and otherwise goes
        // to startAdsRoutine.
        if (getFirstAdsType() == FirstAdsType.OPEN_AD.value
            || !isInterstitialAdReady(null, null)
        ) {
            TrackingHelper.trackEventWithName(
                act,
                TrackingEventName.FLOW_CUSTOM_FIRST_ADS_INTER,
                "action_name" to "start_show_first_ads",
                "action_type" to "show_open"
            )
            // StartOpenAdsCoroutine runs on Main, while startAdsRoutine below runs on whatever
            // dispatcher mScope carries.
            mScope.launch(Dispatchers.Main) {
                StartOpenAdsCoroutine(this@CoreController, act, adsCallback)
            }
        } else {
            Logger2.logDebugIfEnabled(
                "CoreController" + "_" +
                    " checkShowFullAds1"
            )
            mScope.launch {
                startAdsRoutine(this@CoreController, act, adsCallback)
            }
        }
    }

    override fun loadInterstitialAds(
        screenAds: String,
        screenType: ScreenAds,
        trackingScreen: String,
        needLoadBackup: Boolean,
        shouldForceScreen: Boolean
    ) {
        // Takes the first non-null activity the SDK has registered; when several are present, the
        // map's iteration order decides which one.
        val activeActivity = SdkState.activityList
            .filterValues { it != null }
            .values
            .firstOrNull()
            ?: run {
                Logger2.logError("CoreController_ loadBackupInterstitialAds, act null")
                return
            }

        // Nothing loads while the app lifecycle is not resumed, even when an activity is
        // registered.
        if (!SdkState.lifecycleResumed) {
            Logger2.logDebugIfEnabled("CoreController_ loadFullAdsWithId, app not alive")
            return
        }

        val weakRef = WeakReference(activeActivity)
        val act = weakRef.get() ?: return

        // The main full ad loads for every screen type. START and START_CUSTOM return right after
        // it, so they never get a backup load.
        getInterAdsController()?.loadFullAds(act, screenAds, trackingScreen)

        if (screenType == ScreenAds.START || screenType == ScreenAds.START_CUSTOM) {
            return
        }

        if (needLoadBackup) {
            Logger2.logError("CoreController_ loadBackupInterstitialAds, start")
            // The backup load runs on Main and does nothing when the app context or the
            // other-full-ads config is missing.
            mScope.launch(Dispatchers.Main) {
                BackupInterstitialLoader(this@CoreController).load()
            }
        }
    }

    override fun loadRewardedAds(act: Activity?, screen: String) {
        // A null activity loads nothing; otherwise the rewarded load runs on Main in mScope.
        if (act == null) return
        mScope.launch(Dispatchers.Main) {
            RewardAdsLoadCoroutine(this@CoreController, act, screen)()
        }
    }


    // first open ads show here
    fun showFirstOpenAd(
        context: Activity?,
        adsCallback: AdsCallback?,
    ): CountDownTimer? {

        // The activity's class name is saved under SPLASH_NAME_SHF before any check runs, and
        // runCatching ignores a storage error.
        if (context != null) {
            runCatching {
                val localClassName = context.javaClass.name
                AdsPrefs.getInstance(context).putString(
                    "SPLASH_NAME_SHF",
                    localClassName
                )
            }
        }

        // Cleared on every call, so a failed open-ad load from an earlier attempt does not stop
        // checkAvailableFirstAds from counting a loading ad. The last refresh time is also reset
        // before any early return.
        openAdsLoadFailed = false
        resetLastRefreshTime()
        // Each early return in this method works the same way: a null activity, first ads disabled
        // by ADS_KEY_DISABLE_SHOW_FIRST_ADS, or IkmSdkUtils.a() being false. Each one gives the
        // callback its code, tracks an ikshowad_track event and returns null, so no timer is
        // started.
        if (context == null) {
            adsCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
            AdsAnalytics.trackCustomizedEvent(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to SDKErrorCode.CONTEXT_NOT_VALID.code.toString(),
                "screen" to "start"
            )
            return null
        }

        val scopeRef = getScope()
        // activityInitializer runs on Default and is not awaited, so the checks below do not wait
        // for it.
        scopeRef.launch(Dispatchers.Default) {
            activityInitializer(context)
        }

        with(AdsPrefs.instance) {
            if(getBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", false)){
                adsCallback?.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.code)
                AdsAnalytics.trackCustomizedEvent(
                    null,
                    "ikshowad_track",
                    "adNetwork" to "preShow",
                    "adFormat" to "Open_Ad",
                    "code" to SDKErrorCode.DISABLE_SHOW.code.toString(),
                    "screen" to "start"
                )
                return null
            }
        }

        // The network type and isOnline are updated before the a() check, so validNewDataUpdate
        // sees the current state even when this call returns early.
        val networkType = IkmSdkUtils.getNetworkType(context)
        SdkState.networkType = networkType
        // isOnline is true whenever any network type other than NotConnect is detected.
        SdkState.isOnline = networkType != SDKNetworkType.NotConnect
        if (!IkmSdkUtils.a()) {
            adsCallback?.onAdsShowFail(SDKErrorCode.USER_PREMIUM.code)
            AdsAnalytics.trackCustomizedEvent(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to SDKErrorCode.USER_PREMIUM.code.toString(),
                "screen" to "start"
            )
            return null
        }

        // reset ads loading
        resetAdsLoading()
        // The pre-show event is tracked as OPEN for first type OPEN_AD and as FULL for every other
        // type.
        if (getFirstAdsType() != FirstAdsType.OPEN_AD.value) {
            AdsAnalytics.trackAdsStatus(
                ActionAdsName.FULL,
                StatusAdsResult.PRE_SHOW,
                "start",
                ActionWithAds.SHOW_ADS,
                null
            )
        } else {
            AdsAnalytics.trackAdsStatus(
                ActionAdsName.OPEN,
                StatusAdsResult.PRE_SHOW,
                "start",
                ActionWithAds.SHOW_ADS,
                null
            )
        }
        Logger2.logDebugIfEnabled(
            "CoreController_FirstOpenApp time First Ads startTime"
        )
        val startTime: Long = System.currentTimeMillis()
        // These Ref boxes let the show, fail and dismiss handlers and the FirstOpenAppTimer read
        // and replace the same timer and flags. The timer box stays empty until the timer is
        // created near the end of this method.
        val timeOutCheckAds = Ref.ObjectRef<CountDownTimer?>()


        val showedCallbackRef = Ref.ObjectRef<((Int, String) -> Unit)?>()
        showedCallbackRef.element = FirstOpenAdsShowAction(context, timeOutCheckAds, startTime, this, adsCallback)
        val showFailCallbackRef = Ref.ObjectRef<((Int) -> Unit)?>()
        showFailCallbackRef.element = OpenAdTimeoutHandler(context, timeOutCheckAds, startTime, this, adsCallback)
        val dismissedCallbackRef = Ref.ObjectRef<Any?>()

        // Ads are enabled in AdsCache before the first-open listener is registered.
        AdsCache.setAdsEnabled(true)
        setFirstOpenAppListener(
            FirstOpenAppListener(context, timeOutCheckAds, showedCallbackRef, showFailCallbackRef, this, dismissedCallbackRef, adsCallback)
        )

        val timeOut = Ref.LongRef()
        // Example: a stored timeout of 5000 is under 6000 and becomes 12000; with no stored value,
        // the default is 12000.
        timeOut.element = PrefsInstanceProvider
            .getInstanceWithoutContext().getLong("ik_sdk_timeout_first_ad", 12000L)
        if (timeOut.element < 6000){
            timeOut.element = 12000L
        }
        // The extend and reload timeouts default to the base timeout and get the same floor, so
        // any value below 6000 becomes 12000.
        var timeOutExtend = PrefsInstanceProvider
            .getInstanceWithoutContext().getLong(
                "ik_sdk_timeout_first_ad_extend",
                timeOut.element
            )
        if (timeOutExtend < 6000){
            timeOutExtend = 12000L
        }
        var timeOutReload = PrefsInstanceProvider
            .getInstanceWithoutContext().getLong(
                "ik_sdk_timeout_first_ad_reload",
                timeOut.element
            )
        if (timeOutReload < 6000){
            timeOutReload = 12000L
        }
        Logger2.logDebugIfEnabled(
            "FirstOpenApp:" + "timeOut:${timeOut.element},TimeExtend:$timeOutExtend,TimeReload:$timeOutReload"
        )

        val isShowAds = Ref.BooleanRef()
        val isLoadingAds = Ref.BooleanRef()

        // the extended timeout only applies to the very first init
        if (PrefsInstanceProvider.getInstanceWithoutContext().getBoolean("first_init_ads_bmiksdk", true)) {
            // Example: a base of 12000 and an extend of 15000 give 15000 on the first init; later
            // calls keep 12000.
            timeOut.element = maxOf(timeOut.element, timeOutExtend)
        }
        // The flag is written false right after it is read, so every later call skips the
        // extension.
        PrefsInstanceProvider.getInstanceWithoutContext().putBoolean("first_init_ads_bmiksdk", false)

        // Example: first type OPEN_AD with a valid open ad and the block time passed enters this
        // branch. Otherwise InitActionFirstAdsCoroutine starts the first-ad work.
        if (checkAvailableFirstAds()) {
            // When NotificationIconHelper.isHandleActive is true, the first ad is chosen at once
            // through checkShowFirstAds with a FirstOpenAdsCallback. Null is returned, so no timer
            // is built.
            if (NotificationIconHelper.isHandleActive()){
                timeOutCheckAds.element?.cancel()
                timeOutCheckAds.element = null
                checkShowFirstAds(
                    act = context,
                    adsCallback = FirstOpenAdsCallback(this),
                )
                return null
            }

            if (!checkAvailableFirstAds(false, false, true)
                && getFirstAdsType() == FirstAdsType.OPEN_AD.value
            ) {
                // Example: a reload value of 6000 is not above 6000, so a 12000 timeout drops by
                // 30% to 12000 - 3600 = 8400; a reload of 9000 would replace it with 9000.
                // isLoadingAds is then set and later passed to the timer.
                timeOut.element =
                    if (timeOutReload > 6000) timeOutReload else timeOut.element - (timeOut.element * 0.3).toInt()
                isLoadingAds.element = true

                // The preload coroutine object is cast to a suspend CoroutineScope lambda and
                // invoked with the launched scope.
                getScope().launch(Dispatchers.Main) {
                    (AdsPreloadCoroutine(this@CoreController, context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
                }
                Logger2.logDebugIfEnabled("FirstOpenApp c1")
            } else {
                Logger2.logDebugIfEnabled("FirstOpenApp c2")
                getScope().launch(Dispatchers.Main) {
                    initFirstAds(context)
                }
            }
        } else {
            Logger2.logDebugIfEnabled(
                "FirstOpenApp c3"
            )
            getScope().launch(Dispatchers.Main) {
                InitActionFirstAdsCoroutine(this@CoreController, context)()
            }
        }
        Logger2.logDebugIfEnabled(
            "FirstOpenApp:" + "last " + "timeOut:${timeOut.element}" + ", isShowAds=${isShowAds.element}"
        )

        // Timer for ads
        timeOutCheckAds.element = FirstOpenAppTimer(
            timeOut, timeOut.element / 10, timeOutCheckAds, this, isLoadingAds, isShowAds, context
        )
        // The timer gets the final timeout and a tenth of it (1200 for 12000). It is stored in the
        // shared box the handlers hold, then started.
        timeOutCheckAds.element?.start()
        // Native ads are preloaded only when AdsCache reports premium or ads ready and
        // IkmSdkUtils.a() is true, and the preload uses the app context.
        if (AdsCache.isPremium() || AdsCache.isAdsReady()) {
            if (IkmSdkUtils.a()) {
                MyApp.getAppContext()?.let {
                    getNativeAdsController()?.preloadNativeAd(it)
                }
            }
        }
        // Every path that reaches this point preloads DtbAdStore and returns the started timer to
        // the caller.
        DtbAdStore.preload(context)
        return timeOutCheckAds.element
    }

    /**
     * Starts the first ad for the activity: a full ad or the open ad, as FirstAdsLauncher decides
     * from firstAdsType. A null activity starts nothing.
     */
    fun initActionFirstAds(activity: Activity?) {
        activity ?: return
        getScope().launch(Dispatchers.Main) { FirstAdsLauncher(this@CoreController, activity).launch() }
    }

    /**
     * Loads the first open ad: the stored open-ads config and the default open-ads list (written
     * by DefaultXmlOpenLoader) are read off the main thread and handed to handleLoadFirstAds.
     */
    fun loadFirstAdsAsync(activity: Activity) = getScope().launch(Dispatchers.Main) {
        // Both reads run on IO and the results come back to Main. A null repository passes nulls
        // on, and filterIsInstance keeps only OpenAdsDefaultDetails entries from the default list.
        val repo = getRepository()
        val (config, defaults) = kotlinx.coroutines.withContext(Dispatchers.IO) {
            repo?.getAllSdkMediation() to repo?.let { openAdsDefaultCacheQuery(it) }
        }
        openAdsController?.handleLoadFirstAds(activity, config, defaults?.filterIsInstance<OpenAdsDefaultDetails>())
    }

    /** The SDK's data (SdkInstances.adsManager.getSdkData()) is this controller. */
    fun getSdkData(): CoreController = this

    /** After the first ad, makes sure an open ad is cached for the next resume: reloads it when none is valid. */
    fun validCacheAds(activity: Activity?) {
        // A null open ads controller counts as having no valid ad, because != true also catches
        // null, so a reload is requested.
        if (openAdsController?.hasAnyValidAd() != true) reloadOpenAd()
    }

    /** The cache update that runs once the first ad has shown (see checkUpdateCache). */
    fun setFirstAdsType(activity: Activity?, force: Boolean) = checkUpdateCache(activity, force)

    /** Checks in the background whether the remote config asks for a newer app version; [callback] gets the answer on the main thread. */
    fun checkNewVersionAppUpdate(callback: (Boolean) -> Unit) {
        // NewVersionCheck runs in mScope's own context; only the callback is moved to Main.
        mScope.launch {
            val newer = NewVersionCheck(this@CoreController).check()
            kotlinx.coroutines.withContext(Dispatchers.Main) { callback(newer) }
        }
    }

    override fun onOpenAdsLoadFail() {
        // checkAvailableFirstAds reads this flag: after a failed load, a still-loading open ad no
        // longer counts as available until showFirstOpenAd clears the flag.
        openAdsLoadFailed = true
    }

    fun reloadOpenAd(){
        // Without a lifecycle owner nothing reloads. With one, DelayedLoaderCoroutine runs on Main
        // in its lifecycleScope and is cancelled when that lifecycle is destroyed.
        lifecycleOwner?.let { owner ->
            owner.lifecycleScope.launch(Dispatchers.Main) {
                DelayedLoaderCoroutine(owner).run()
            }
        }
    }

    fun isNativeAdReady(): Boolean {
        // A null native controller counts as not ready.
        return getNativeAdsController()?.isAnyAdReady() == true
    }

    /** The native ads controller, once the SDK has created it. */
    @JvmField
    var nativeAdsController: NativeAdsController? = null

    fun getNativeAdsController(): NativeAdsController? = nativeAdsController

    /** The backup rewarded ad the stored other-ads config names. */
    val otherReward: BackUpAdsDto
        get() = mOtherAdsDto?.otherReward ?: BackUpAdsDto()

    /**
     * The rewarded ads controller, created on first use with a reload listener tied to the
     * activity; null while the app turns rewarded ads off (BaseApplication.enableRewardAd).
     */
    fun getRewardAdsController(activity: Activity): RewardedManager? {
        // An application that is not a BaseApplication, or whose enableRewardAd returns false,
        // gets null before any manager is made.
        if ((activity.application as? BaseApplication)?.enableRewardAd() != true) return null
        // The manager is shared through RewardedManager.instance, so the listener tied to the
        // first activity passed here stays in use for later activities.
        return RewardedManager.instance ?: RewardedManager(
            RewardedAdListener(Ref.IntRef().apply { element = 3 }, this, activity)
        ).also { RewardedManager.instance = it }
    }

    /** The banner ads controller, once the SDK has created it (initConfig). */
    @JvmField
    var bannerAdsController: BannerAdsController? = null

    /**
     * Whether a first ad can be shown now: ads are allowed and the open or interstitial ad is
     * ready, or, with isLoading, still loading. isCheckTimeShowedAds also requires the full-ads
     * block time since the last open ad to have passed; isTimeout accepts any ready ad.
     */
    fun checkAvailableFirstAds(
        isCheckTimeShowedAds: Boolean = true,
        isCheckTimeTotalAdsPeriod: Boolean = true,
        isLoading: Boolean = false,
        isTimeout: Boolean = false
    ): Boolean {
        // When IkmSdkUtils.a() is false, no first ad is available, whatever the flags say.
        if (!IkmSdkUtils.a()) return false
        // Example: the last open ad was shown 10000 ms ago and the block time is 30000, so 10000 <
        // 30000 and the result is false.
        if (isCheckTimeShowedAds &&
            System.currentTimeMillis() - mLastTimeShowOpenAds < getBlockTimeShowFullAds()
        ) return false
        val openReady = openAdsController?.hasAnyValidAd() == true
        val interReady = isInterstitialAdReady(null, null)
        // With isTimeout set, either ad counts, whatever the first type is.
        if (isTimeout) return openReady || interReady
        // Example: type OPEN_AD, no open ad and an interstitial ready gives false, unless
        // isLoading is set and openAdsLoadFailed is false.
        val ready = if (getFirstAdsType() == FirstAdsType.OPEN_AD.value) openReady else openReady || interReady
        return ready || (isLoading && !openAdsLoadFailed)
    }

    /**
     * Shows the open ad for the screen through the open ads controller; the callback hears how it
     * went. Without a controller it is told NOT_READY_CONTROLLER.
     */
    suspend fun loadAndShowOpenAds(
        activity: Activity,
        limitTimeShowAfterLoad: Long,
        screenName: String,
        adsCallback: AdsCallback2?
    ) {
        // The field is copied to a local so the null check still holds after the suspension below.
        val controller = openAdsController
        if (controller == null) {
            adsCallback?.onAdsShowFail(SDKErrorCode.NOT_READY_CONTROLLER.code)
            return
        }
        // The open-ads config stored from the remote config names the screen's ad; then the defaults.
        val stored = kotlinx.coroutines.withContext(Dispatchers.IO) { getRepository()?.getAllSdkMediation() }
        // Example: with no stored item and no cached default for a screen, an enabled item is
        // built from otherOpenAds, named by its adsName, or by an empty string when that is null.
        val item = stored?.itemAds?.firstOrNull { it.screenName == screenName }
            ?: getRepository()?.openCache?.second.orEmpty()
            .firstNotNullOfOrNull { details -> details.itemAds.firstOrNull { it.screenName == screenName } }
            ?: OpenAdsItemDetails(
                enableAds = true,
                adsName = otherOpenAds.adsName ?: "",
                idAds = otherOpenAds.adUnitId(otherOpenAds.adsName ?: ""),
                screenName = screenName
            )
        // The last argument is true only for the START screen; the other fixed arguments pass null
        // and false.
        controller.showAdIfAvailable(
            activity, limitTimeShowAfterLoad, screenName, item, adsCallback, null, false,
            screenName == ScreenAds.START.value
        )
    }

}
