/*
 * Holds process-wide ad SDK state and runs start-up. initSdk runs when the application is created:
 * it loads the native library and initializes Mobile Ads, remote config preferences, the process
 * lifecycle observer, Adjust, the activity lifecycle callbacks and an analytics user property.
 * initialize then runs the three SdkStartup steps one after another on the default dispatcher.
 * trackActivity maintains activityList, which getDisplay and showUpdateDialog fall back on.
 * showResumeAds passes a chain of checks, sets the shared adsLoading flag and launches the open-ad
 * show; in this file only resetAdsLoading clears that flag.
 */
package com.google.sdk_bmik

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Build
import android.view.Display
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.listener.SDKLifecycleObserver
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import config.AdConfigHolder
import app.controller.CoreController
import controller.SdkFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.AdOpenCallback
import listener.AdsListener
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.AdLog as AdsLogger
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker

@SuppressLint("StaticFieldLeak")
object CoreController2 {

    var openCallback: AdOpenCallback? = null
    var networkCallback: NetworkChangeCallback? = null
    var adListener: AdsListener? = null
    var adConfigHolder: AdConfigHolder? = null
    var connectivityManager: ConnectivityManager? = null
    /**
     * Guards against overlapping resume-ad shows. showResumeAds returns early while this is true,
     * and it sets the flag once its earlier checks pass.
     */
    @JvmField
    var adsLoading = false
    var lifecycleResumed = false
    @JvmField
    var showAdsEnabled = true
    /** Whether the device is online; MyApp and NetworkChangeCallback keep it current. */
    @JvmField
    var isOnline = true
    /**
     * Computed once, by UserAgentProvider.INSTANCE, on the first read of userAgent; the getter
     * casts the result to String.
     */
    val userAgentLazy = lazy(UserAgentProvider.INSTANCE)
    val userAgent: String
        get() = userAgentLazy.value as String

    /**
     * Keyed by activity class name, so at most one instance of each activity class is held.
     * trackActivity fills and prunes it, and its insertion order decides which activity counts as
     * first.
     */
    val activityList = mutableMapOf<String, Activity?>()
    val pendingItems = mutableListOf<Any>()

    /**
     * Starts as TypeOther; sdkNetworkType only reads it.
     */
    var networkType = SDKNetworkType.TypeOther
    val sdkNetworkType: SDKNetworkType get() = networkType

    @JvmField
    val eventList = mutableListOf<ConnectivityManager.NetworkCallback>()

    /**
     * The getter always returns null, whatever openCallback holds.
     */
    @JvmStatic
    val adCallback: AdOpenCallback?
        get() = null

    val queue = mutableListOf<Application.ActivityLifecycleCallbacks>()

    @JvmStatic
    fun resetAdsLoading() {
        adsLoading = false
    }

    fun isShowAdsEnabled(): Boolean = showAdsEnabled

    fun isLifecycleResumed() = lifecycleResumed

    fun isOnline(): Boolean = isOnline

    /**
     * The display of the context if it is an Activity, otherwise of the first tracked activity (an
     * application context has none), and null when none is tracked.
     */
    @JvmStatic
    fun getDisplay(context: Context): Display? {
        // An Activity argument is used directly; otherwise the first value of activityList in
        // insertion order is taken.
        val activity = if (context is Activity) { context }
        else activityList.values.firstOrNull() as? Activity
        // Activity.display exists only from API 30 (R); older versions read the window manager's
        // default display.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity?.display
        else activity?.windowManager?.defaultDisplay

    }

    /**
     * Shows UpdateDialog on the given activity when it is a live AppCompatActivity, otherwise on
     * the first non-null tracked activity, and only logs when neither is usable. If that first
     * tracked activity is not an AppCompatActivity, the cast yields null and no other tracked
     * activity is tried.
     */
    fun showUpdateDialog(activity: Activity?, forceUpdate: Boolean, message: String?) {
        var appCompatActivity = activity as? AppCompatActivity
        if (appCompatActivity == null || appCompatActivity.isDestroyed || appCompatActivity.isFinishing) {
            // Fall back to the first tracked activity that is still alive
            try {
                val actList = activityList.filterValues { it != null }
                appCompatActivity = actList.values.firstOrNull() as? AppCompatActivity
            } catch (e: Throwable) {
                appCompatActivity = null
            }
            // Checks the fallback again, because a tracked activity can be destroyed or finishing
            // since trackActivity last pruned the map.
            try {
                if (appCompatActivity == null ||
                    appCompatActivity.isDestroyed || appCompatActivity.isFinishing
                ) {
                    appCompatActivity = null
                }
            } catch (e: java.lang.Exception) {
                appCompatActivity = null
            }
        }
        if (appCompatActivity != null && !appCompatActivity.isDestroyed  && !appCompatActivity.isFinishing) {
            AdLog.logInfo("CoreController_ RemoteConfig checkUpdateApp showDialog")
            UpdateDialog.newInstance(message, forceUpdate).showDialog(
                appCompatActivity.supportFragmentManager
            )
        }else {
            try {
                AdLog.logInfo("CoreController_ RemoteConfig checkUpdateApp show error:" + appCompatActivity?.localClassName)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Called from BaseApplication.onCreate; the two flags go on to the activity lifecycle observer.
     */
    fun init(application: Application, isEnableRewardAd: Boolean, isEnablePermissionCamera: Boolean) {
        initSdk(application, isEnableRewardAd, isEnablePermissionCamera)
    }

    /** The background half of start-up, run in BaseApplication's appScope. */
    suspend fun initInBackground(app: BaseApplication) = initialize(app)

    /**
     * The second and third parameters are passed unchanged to ActivityLifecycleObserver and are
     * used nowhere else here.
     */
    fun initSdk(
        context: Application,
        enableAdjustTracking: Boolean,
        enableSandboxMode: Boolean
    ) {
        // Native library backing SDKDataHolder.FFun
        try {
            System.loadLibrary("nativelib")
        } catch (e: Throwable) {
        }
        // pxx runs only after the library load has been attempted, and its failure is ignored just
        // like a failed load, so set-up continues either way.
        try {
            SDKDataHolder.FFun.pxx()
        } catch (e: Throwable) {
        }
        try {
            MobileAds.initialize(context) { }
        } catch (e: Throwable) {
        }
        // Creates the shared RemoteConfigStore if none exists, then loads its preferences from the
        // application context.
        val configStore = RemoteConfigStore.instance
        if (configStore == null) {
            RemoteConfigStore.instance = RemoteConfigStore()
            RemoteConfigStore.initPreferences(context)
        }
        RemoteConfigStore.initPreferences(context)

        // Observes the lifecycle of the whole process through ProcessLifecycleOwner, not that of a
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            SDKLifecycleObserver(context)
        )

        // Uses the production environment; the attribution listener is empty, so attribution
        // changes are ignored.
        val config = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN".trim(), AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setOnAttributionChangedListener { }
        Adjust.onCreate(config)

        context.registerActivityLifecycleCallbacks(ActivityLifecycleObserver(enableAdjustTracking, enableSandboxMode))

        var e = FirebaseAnalytics.getInstance(context)
        
        // Tags the analytics user with the SDK version string under the SDK_VERSION property name.
        e.setUserProperty(TrackingEventName.SDK_VERSION.value, "2.6.740-beta")
    }

    /**
     * Each withContext suspends until its block finishes. As a result, prepare, setUpServices and
     * setUpTracking run strictly in that order on the default dispatcher, and the caller resumes
     * only after all three.
     */
    suspend fun initialize(app: BaseApplication) {
        withContext(Dispatchers.Default) {
            SdkStartup.prepare()
        }
        withContext(Dispatchers.Default) {
            SdkStartup.setUpServices(app)
        }
        withContext(Dispatchers.Default) {
            SdkStartup.setUpTracking(app)
        }
        // Logs the messaging token on debuggable builds when remote config enables it
        try {
            // Masking the flags with FLAG_DEBUGGABLE leaves a non-zero value only when the
            // application is marked debuggable.
            val debugFlag: Any = app.applicationInfo?.let { it.flags and ApplicationInfo.FLAG_DEBUGGABLE } ?: false
            val isDebuggableApp = debugFlag != 0
            // The store is created if absent so that getBoolean has an instance to read; the key
            // falls back to false.
            if (RemoteConfigStore.instance == null) {
                RemoteConfigStore.instance = RemoteConfigStore()
            }
            val tokenLogEnabled = RemoteConfigStore.getBoolean("bm_sdk_dm", false)
            if (isDebuggableApp && tokenLogEnabled) {
                // The token arrives asynchronously. Reading task.result on a failed task throws,
                // and the inner catch swallows that.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    try {
                        AdLog.logDebugIfEnabled("ftoken:" + task.result)
                    } catch (e: Throwable) {
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }


    /**
     * Adds the activity under its class name only if that name is absent, then rebuilds the map
     * with live activities only. Example: a destroyed MainActivity is stored and a new
     * MainActivity is tracked. The add is skipped because the key exists, pruning then drops the
     * old entry, and the map holds no MainActivity until the next call.
     */
    fun trackActivity(activity: Activity) {
        try {
            if (activityList.containsKey(activity.javaClass.name).not()) {
                activityList[activity.javaClass.name] = activity
            }
            // Keep only activities that are still alive
            val actList = activityList.filterValues {
                it != null && !it.isDestroyed && !it.isFinishing
            }
            // clear and putAll rewrite the same map in place, so every holder of activityList sees
            // the pruned contents.
            activityList.clear()
            activityList.putAll(actList)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * The checks run in order: show flag, first ad, activity lookup, first ad again, blocked
     * activity, then loading flag. Each failing check logs and returns before adsLoading is
     * touched.
     */
    suspend fun showResumeAds() {
        if (!SdkFlags.enableShowAds) {
            AdsLogger.logFlag("sdkLifecycle,enableShowAds=", SdkFlags.enableShowAds)
            return
        }
        if (AdsCache.isFirstAdRunning()) {
            AdLog.logDebugIfEnabled("sdkLifecycle,onHandleFirstAd running 1")
            return
        }

        val activity = withContext(Dispatchers.Default) {
            SdkStartup.findResumeActivity()
        }
        // Checked again because the first-ad state may change while the coroutine is suspended
        // looking up the activity.
        if (AdsCache.isFirstAdRunning()) {
            AdLog.logDebugIfEnabled("sdkLifecycle,onHandleFirstAd running 2")
            return
        }

        if (activity == null) {
            AdLog.logDebugIfEnabled("sdkLifecycle,no activity found")
            return
        }


        val activityNotValid = withContext(Dispatchers.Default) {
            // Runs off the main thread; a true result means this activity must not show a resume
            // ad.
            SdkStartup.isResumeAdsBlocked(activity)
        }
        if (activityNotValid) {
            AdLog.logDebugIfEnabled("sdkLifecycle, activity show resume ads not valid:${activity}")
            return
        }

        if (adsLoading) {
            AdLog.logDebugIfEnabled("sdkLifecycle, LoadingAds")
            return
        }

        // From here on, every path returns with the flag still true, including the pre-show
        // failures below.
        adsLoading = true

        AdLog.logDebugIfEnabled("sdkLifecycle,start showing")

        val ikmController = CoreController.getInstance()
        var screenName = CoreController.getInstance().openAdResumeTrackingScreen
        // Example: an empty or whitespace-only tracking screen is logged with the screen parameter
        // "in_app".
        if (screenName.isBlank()) screenName = "in_app"
        val _callback = AdsLifecycleListener()

        AdLog.logDebugIfEnabled("CoreController_ loadAndShowOpenAds: ${ikmController.isAnOtherAdsShowing()}")
        // The first matching branch wins: another ad showing, then IkmSdkUtils.a() returning
        // false, then a missing open-ads controller. Each of these reports its SDKErrorCode to the
        // listener and logs an ikshowad_track event with adNetwork preShow before returning.
        when {
            ikmController.isAnOtherAdsShowing() -> {
                val status = SDKErrorCode.OTHER_ADS_SHOWING
                _callback.onAdsShowFail(status.code)
                AnalyticsTracker.logEvent(
                    null,
                    "ikshowad_track",
                    Pair<String, String>("adNetwork", "preShow"),
                    Pair<String, String>("adFormat", "Open_Ad"),
                    Pair<String, String>("code", status.code.toString()),
                    Pair<String, String>("screen", screenName)
                )
                return
            }
            IkmSdkUtils.a().not() -> {
                val status = SDKErrorCode.USER_PREMIUM
                _callback.onAdsShowFail(status.code)
                AnalyticsTracker.logEvent(
                    null,
                    "ikshowad_track",
                    Pair<String, String>("adNetwork", "preShow"),
                    Pair<String, String>("adFormat", "Open_Ad"),
                    Pair<String, String>("code", status.code.toString()),
                    Pair<String, String>("screen", screenName)
                )
                return
            }
            ikmController.openAdsController == null -> {
                val status = SDKErrorCode.NOT_READY_CONTROLLER
                _callback.onAdsShowFail(status.code)
                AnalyticsTracker.logEvent(
                    null,
                    "ikshowad_track",
                    Pair<String, String>("adNetwork", "preShow"),
                    Pair<String, String>("adFormat", "Open_Ad"),
                    Pair<String, String>("code", status.code.toString()),
                    Pair<String, String>("screen", screenName)
                )
                return
            }
            else -> {
                // The PRE_SHOW action always uses "in_app", even when screenName came from the
                // controller.
                AnalyticsTracker.trackAdsAction(
                    ActionAdsName.OPEN,
                    StatusAdsResult.PRE_SHOW,
                    "in_app",
                    ActionWithAds.SHOW_ADS,
                    null
                )
                // The show is launched on the main dispatcher in the controller's scope with a
                // zero delay, so this function returns before the ad is displayed.
                ikmController.adsScope().launch(Dispatchers.Main) {
                    ikmController.loadAndShowOpenAds(activity, 0L, screenName, _callback)
                }
                return
            }
        }
    }

}
