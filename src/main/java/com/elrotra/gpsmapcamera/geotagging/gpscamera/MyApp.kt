/*
 * Application class that sets up process-wide state before any screen runs. onCreate first calls
 * initSdk, which stores the instance used by the companion's context getters, runs the base
 * class's onCreate, and records the network type, online flag and a connectivity callback in
 * CoreController2 (imported as wi). It then forces light mode and hands the activity classes to
 * wi.pendingItems. Next it turns on AdSwitchHandler, replaces HttpHelper.client with a cached
 * client that has 60-second timeouts, and touches two request singletons. Last, it starts the Koin
 * container under a lock. The companion getters work only after initSdk has assigned instance.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate

import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.sdk_bmik.NetworkChangeCallback as li
import com.google.sdk_bmik.CoreController2 as wi
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.BaseApplication as yb_2
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ChangeCompassActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.CompassSelectionActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DisclaimerActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.EditPhotoScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen2
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreenNew
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.LanguageScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MapDataActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.OnBoardingScreenNew
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.QrResultScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SettingActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ShareFileActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.TemplateActivity

import app.request.BitmapCache
import app.request.HttpHelper
import app.request.RequestDispatcher


import app.controller.AdSwitchHandler

import okhttp3.Cache
import okhttp3.OkHttpClient

import java.io.File
import java.util.concurrent.TimeUnit

import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

import startup.AppDeclaration

import iap.IapConfig

import org.koin.core.error.KoinAppAlreadyStartedException

/**
 * Subclass of the SDK base class imported as yb_2; its two overrides supply the IAP config and the
 * reward-ad flag.
 */
class MyApp : yb_2() {
    companion object {
        /**
         * Set in initSdk; reading it earlier throws UninitializedPropertyAccessException, and so
         * does every getter below that reaches it.
         */
        lateinit var instance: MyApp

        /** The application context; instance is set first thing in onCreate (initSdk). */
        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        /**
         * Kotlin-only alias of getAppContext, not exposed as a static method to Java.
         */
        fun appContext(): Context = getAppContext()

        /** The newest live activity the SDK tracks (CoreController2.activityList), else the application context. */
        @JvmStatic
        fun getCurrentContext(): Context =
            wi.activityList.values.lastOrNull { it != null && !it.isFinishing && !it.isDestroyed } ?: getAppContext()

        @JvmStatic
        fun getContext(): Context = getCurrentContext()
    }

    /**
     * An object literal that overrides nothing, so every IapConfig member keeps its interface
     * default.
     */
    override fun configIAPData(): IapConfig {
        return object : IapConfig {}
    }


    override fun enableRewardAd(): Boolean {
        return false
    }

    override fun onCreate() {
        // Must run first: it assigns instance and calls super.onCreate, so nothing below may rely
        // on the base class before this call.
        initSdk()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val activities = arrayOf<Class<*>>(

            LanguageScreen::class.java,
            DisclaimerActivity::class.java,
            OnBoardingScreenNew::class.java,
            MainActivity::class.java,
            HomeScreen::class.java,
            HomeScreen2::class.java,
            HomeScreenNew::class.java,
            EditPhotoScreen::class.java,
            ShareFileActivity::class.java,
            MapDataActivity::class.java,
            SettingActivity::class.java,
            TemplateActivity::class.java,
            QrResultScreen::class.java,
            CompassSelectionActivity::class.java,
            DigitalCompassActivity::class.java,
            ChangeCompassActivity::class.java,
        )
        // All sixteen classes listed above are appended to the controller's pendingItems in this
        // order.
        wi.pendingItems.addAll(activities)



        AdSwitchHandler.enabled = true
        AdSwitchHandler.active = true
        val context = getApplicationContext()
        val client = HttpHelper.client
        // newBuilder shares baseClient's connection pool and dispatcher, and the built client
        // replaces whatever HttpHelper.client held before.
        val baseClient = OkHttpClient()

        val builder = baseClient.newBuilder()
        // The response cache lives in cache_an under the app cache directory, and OkHttp evicts
        // entries once it passes 10485760 bytes (10 × 1024 × 1024).
        builder.cache(Cache(File(context.getCacheDir(), "cache_an"), 10485760)) // 10MB
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)

        HttpHelper.client = builder.build()

        // The return values are discarded; these calls only make the singletons exist at startup
        // rather than on first use.
        RequestDispatcher.getInstance()
        BitmapCache.getInstance()

        // The dependency container may only be started once per process.
        val appDeclaration = AppDeclaration(this, 0)
        // Locking on GlobalContext makes the check and the start atomic, so two threads cannot
        // both start a container.
        synchronized(GlobalContext) {
            val containerBuilder = KoinApplication.init()
            if (GlobalContext.getOrNull() != null) {
                // Escapes onCreate uncaught, so a second start in the same process fails
                // application startup.
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            GlobalContext.startKoin(containerBuilder)
            // Modules load only after startKoin registers the builder, and createEagerInstances
            // must come after this so that eager definitions exist.
            appDeclaration.invoke(containerBuilder)
            containerBuilder.createEagerInstances()
        }
    }


    fun initSdk() {
        instance = this
        super.onCreate()
        AdLog.logDebugIfEnabled("ikm_sdk SDK version: 2.6.740-beta")
        val applicationContext = applicationContext
        wi.networkType = IkmSdkUtils.getNetworkType(applicationContext)
        // Any network type except NotConnect counts as online.
        wi.isOnline = wi.networkType != SDKNetworkType.NotConnect
        val systemService = applicationContext.getSystemService("connectivity")
        // as? yields null for an unexpected service object, and the ?. calls below then skip
        // registration.
        wi.connectivityManager = systemService as? ConnectivityManager
        wi.networkCallback = li(applicationContext)
        // Listens for connectivity changes; failures to register are ignored.
        runCatching {
            // registerDefaultNetworkCallback exists only from API 24, so older devices register a
            // request-based callback instead.
            if (Build.VERSION.SDK_INT < 24) {
                val request = NetworkRequest.Builder().addTransportType(0).addTransportType(1)
                    .addTransportType(3).addCapability(12).build()
                wi.networkCallback?.let { callback ->
                    wi.connectivityManager?.registerNetworkCallback(request, callback)
                }
            } else {
                wi.networkCallback?.let { callback ->
                    wi.connectivityManager?.registerDefaultNetworkCallback(callback)
                }
            }
        }
        // Secondary processes need their own WebView data directory.
        runCatching {
            if (Build.VERSION.SDK_INT >= 28) {
                // getProcessName needs API 28; setDataDirectorySuffix throws once a WebView exists
                // in the process, and runCatching swallows that.
                val processName = Application.getProcessName()
                if (processName != null && packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }
    }
}
