/*
 * Base application that initialises Firebase, the activity tracker, the core controller and the
 * Amazon bid store in onCreate, then starts the tracker's background setup on the app scope;
 * subclasses only decide whether rewarded ads are on and supply the billing configuration.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.CoreController2 as ActivityTracker

import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import app.controller.CoreController
import iap.IapConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class BaseApplication : MultiDexApplication() {

    abstract fun enableRewardAd(): Boolean
    abstract fun configIAPData(): IapConfig

    /**
     * A main-thread scope with a SupervisorJob, so one failing child coroutine does not cancel the
     * others.
     */
    val appScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreate() {
        super.onCreate()

        AdLog.logDebugIfEnabled(
            message = "start Init"
        )

        runCatching {
            FirebaseApp.initializeApp(this)
        }

        val enableRewardAd = enableRewardAd()
        configIAPData()
        ActivityTracker.init(
            application = this,
            isEnableRewardAd = enableRewardAd,
            isEnablePermissionCamera = true,
        )
        //Init core
        CoreController.getInstance().initConfig(this)
        CoreController.getInstance().firstInitData(this)

        DtbAdStore.init(this)

        appScope.launch {
            ActivityTracker.initInBackground(this@BaseApplication)
        }
    }
}
