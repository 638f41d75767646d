/*
 * Reads ad settings from the AdsController's remote config, stores them in controller fields and
 * preferences, and starts many loader coroutines in the caller's scope, most of them on
 * Dispatchers.IO. The run method reads update_app_config and then checks a 30-second throttle kept
 * in mLastFetchAttemptTime; a throttled call waits briefly and reports completion without loading
 * anything. Otherwise, direct config reads wrapped in runCatching are interleaved with async jobs,
 * and several jobs are handed the same Ref.ObjectRef holders. Once every job has been awaited,
 * onComplete runs.
 */
package com.google.sdk_bmik

import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Holds the controller whose remote config and fields are read and written, plus an optional
 * callback that runs at the end of both the throttled path and the full path.
 */
internal class RemoteConfigInitializer(
    private val configManager: AdsController,
    private val onComplete: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    /** Lets the initializer be launched directly as a coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    /**
     * The async jobs start as soon as they are created and run concurrently with the later direct
     * reads. Because await rethrows a job's failure, a failing job stops the remaining awaits and
     * onComplete.
     */
    suspend fun run(scope: CoroutineScope) {
        // This holder is handed only to fetchFirstAdsCoroutine.
        val firstAdsResult = Ref.ObjectRef<com.meltato.android.sdk.model.dto.OpenAdsDetails?>()
        // This holder is handed only to ResolveAdConfigCoroutine.
        val adConfigResult = Ref.ObjectRef<String>()

        // This read happens before the throttle check, so mUpdateAppConfig is refreshed even on
        // throttled calls. A null remote config stores an empty string, and any exception is
        // discarded.
        runCatching {
            configManager.mUpdateAppConfig = configManager.mRemoteConfig?.getString("update_app_config") ?: ""
        }

        // Throttle: a fetch attempted less than 30 seconds ago is not repeated
        if (System.currentTimeMillis() - configManager.mLastFetchAttemptTime < 30_000) {
            // Example: a last attempt at 100000 and a current time of 120000 give a gap of 20000,
            // which is under 30000, so the call waits 500 and returns. At 131000 the gap is 31000
            // and the call proceeds.
            delay(500)
            onComplete?.invoke()
            return
        }
        // The timestamp is stamped before any loading starts, so a second call made within 30
        // seconds is throttled even while this one is still running.
        configManager.mLastFetchAttemptTime = System.currentTimeMillis()

        // This holder starts empty and is shared by fetchFirstAdsCoroutine and
        // cacheConfigCoroutine.
        val firstAdsString = Ref.ObjectRef<String>().apply { element = "" }

        runCatching {
            // A null remote config gives false, which is still persisted and overwrites any stored
            // value.
            configManager.bmSdkDm = configManager.mRemoteConfig?.getBoolean("bm_sdk_dm") ?: false
            PrefsInstanceProvider.getInstanceWithoutContext().putBoolean(
                "bm_sdk_dm",
                configManager.bmSdkDm
            )
            AdLog.logDebug("bdm 826:" + configManager.bmSdkDm)
        }

        // All three timeouts share one runCatching block, so an exception in the first read skips
        // the other two. The defaults 12000, 12000 and 7000 apply only when mRemoteConfig is null.
        runCatching {
            val timeoutLoadingFull =
                configManager.mRemoteConfig?.getLong("ik_sdk_timeout_first_ad") ?: 12000L
            PrefsInstanceProvider.getInstanceWithoutContext().putLong(
                "ik_sdk_timeout_first_ad",
                timeoutLoadingFull
            )

            val timeoutLoadingFullExtend =
                configManager.mRemoteConfig?.getLong("ik_sdk_timeout_first_ad_extend") ?: 12000L
            PrefsInstanceProvider.getInstanceWithoutContext().putLong(
                "ik_sdk_timeout_first_ad_extend",
                timeoutLoadingFullExtend
            )

            val timeoutReload =
                configManager.mRemoteConfig?.getLong("ik_sdk_timeout_first_ad_reload") ?: 7000L
            PrefsInstanceProvider.getInstanceWithoutContext().putLong(
                "ik_sdk_timeout_first_ad_reload",
                timeoutReload
            )
        }

        runCatching {
            configManager.mBmSdkLocal =
                configManager.mRemoteConfig?.getBoolean("bm_sdk_local") ?: false
            PrefsInstanceProvider.getInstanceWithoutContext().putBoolean(
                "bm_sdk_local",
                configManager.mBmSdkLocal
            )
        }

        runCatching {
            configManager.mDisableSdkAnalytics =
                configManager.mRemoteConfig?.getBoolean("bm_sdk_analytics") ?: false
            PrefsInstanceProvider.getInstanceWithoutContext().putBoolean(
                "bm_sdk_analytics",
                configManager.mDisableSdkAnalytics
            )
        }

        // No dispatcher is passed here, so this job runs on the scope's own context, unlike the IO
        // jobs that follow.
        val jobFirstAdsDisabled = scope.async(
            block = { fetchFirstAdsCoroutine(configManager, firstAdsString, firstAdsResult) }
        )

        val jobIntermediateAdsEnabled = scope.async(Dispatchers.IO, block = { preloadAdsRoutine(configManager) })

        runCatching {
            val disableShowFirstAds =
                configManager.mRemoteConfig?.getBoolean("disable_show_first_ads")
            // The stored flag is written only when the config returns a value. A null config
            // leaves the previous setting in place, unlike the bm_sdk flags above.
            if (disableShowFirstAds != null) {
                AdsPrefs2.setFirstAdsDisabled(disableShowFirstAds)
            }
        }

        val jobIntermediateAdRefreshCount =
            scope.async(Dispatchers.IO, block = { loadOtherAdsConfig(configManager) })

        val jobOtherConfigData = scope.async(Dispatchers.IO, block = OtherConfigLoader(configManager))

        runCatching {
            // Falls back to the controller's current firstAdsType. A blank result leaves both the
            // controller and the prefs unchanged.
            val firstAdsStr = configManager.mRemoteConfig?.getString("first_ads_type")
                ?: configManager.firstAdsType
            if (!firstAdsStr.isBlank()) {
                configManager.setFirstAdsType(firstAdsStr)
                AdsPrefs2.setFirstAdsType(firstAdsStr)
            }
        }

        runCatching {
            val blockTimeFillAdsTime: Long =
                configManager.mRemoteConfig?.getLong("block_time_show_full_ads") ?: 100L
            configManager.setBlockTimeShowFullAds(blockTimeFillAdsTime)
            // The prefs value is taken back from the controller's getter rather than from the raw
            // config value. With no app context, only the controller is updated.
            MyApp.getAppContext()?.let { AdsPrefs2.setBlockTimeFillAds(it, configManager.getBlockTimeShowFullAds()) }
        }

        // This holder starts empty and is shared by FullAdsConfigFetcher and cacheConfigCoroutine.
        val firstAdsType = Ref.ObjectRef<String>().apply { element = "" }

        val jobFirstAdsStrategyAds =
            scope.async(Dispatchers.IO, block = { FullAdsConfigFetcher(firstAdsType, configManager as app.controller.CoreController)() })

        val jobIntermediateAdsPrimaryProvider =
            scope.async(Dispatchers.IO, block = { interFloorConfigLoader2(configManager) })

        val jobIntermediateAdRefreshInterval =
            scope.async(Dispatchers.IO, block = LoadRewardCoroutine(configManager))

        val jobIntermediateAdsBackupProvider =
            scope.async(Dispatchers.IO, block = { BannerFloorConfigLoader(configManager as app.controller.CoreController).load() })

        // This holder starts empty and is shared by ResolveAdConfigCoroutine and
        // cacheConfigCoroutine.
        val firstAdsDetails = Ref.ObjectRef<String>().apply { element = "" }

        val jobBannerAdsEnabled = scope.async(
            Dispatchers.IO,
            block = ResolveAdConfigCoroutine(configManager, firstAdsDetails, adConfigResult)
        )

        val jobFirstAdsBannerProvider =
            scope.async(Dispatchers.IO, block = { PurchaseIgnoreUserLoader(configManager as app.controller.CoreController).load() })

        runCatching {
            // This flag and the four below default to false when the config is null and are always
            // written, so the stored value always matches the latest read.
            val disablePremium = configManager.mRemoteConfig?.getBoolean("disable_premium")
            AdsPrefs2.setBooleanPref(
                "ADS_KEY_DISABLE_PREMIUM",
                disablePremium ?: false
            )
        }

        runCatching {
            val enableApplovin = configManager.mRemoteConfig?.getBoolean("enable_applovin")
            AdsPrefs2.setBooleanPref(
                "enable_applovin",
                enableApplovin ?: false
            )
        }

        runCatching {
            val enableOpeNCL = configManager.mRemoteConfig?.getBoolean("enable_openNCL")
            AdsPrefs2.setBooleanPref(
                "enable_openNCL",
                enableOpeNCL ?: false
            )
        }

        runCatching {
            val enableInterNCL = configManager.mRemoteConfig?.getBoolean("enable_interNCL")
            AdsPrefs2.setBooleanPref(
                "enable_interNCL",
                enableInterNCL ?: false
            )
        }

        runCatching {
            val enableLoadingNCL = configManager.mRemoteConfig?.getBoolean("enable_loadingNCL")
            AdsPrefs2.setBooleanPref(
                "enable_loadingNCL",
                enableLoadingNCL ?: false
            )
        }

        val jobEnableApplovin =
            scope.async(Dispatchers.IO, block = MaxConfigLoader())

        val jobEnableInterNCL =
            scope.async(Dispatchers.IO, block = LoadNativeCoroutine(configManager))

        val jobEnableOpenNCL =
            scope.async(Dispatchers.IO, block = { BackupAdsConfigLoader(configManager as app.controller.CoreController).load() })

        // This job receives all three shared holders that the other jobs may fill, so what it sees
        // depends on how far those concurrent jobs have run.
        val jobEnableBannerNCL = scope.async(
            Dispatchers.IO,
            block = { cacheConfigCoroutine(configManager, firstAdsDetails, firstAdsType, firstAdsString) }
        )

        val jobEnableLoadingNCL =
            scope.async(Dispatchers.IO, block = { FetchInterPriorityJob(configManager).run() })

        val jobEnableLoading =
            scope.async(Dispatchers.IO, block = CheckCvWidgetCoroutine(configManager))

        val jobEnableLoadingNCLReloadTime =
            scope.async(Dispatchers.IO, block = { setRemoteVersionProperty(configManager) })

        val jobEnableLoadingNCLBackupProvider =
            scope.async(Dispatchers.IO, block = { configManager.awaitConfigCoroutine() })

        runCatching {
            val remoteConfig = configManager.mRemoteConfig?.getString("max_mediation_config")
            val maxMediationConfig = remoteConfig ?: ""
            // A blank mediation config is not written, so the last stored one is kept.
            if (!maxMediationConfig.isBlank()) {
                AdsPrefs2.setStringPref("max_mediation_config", maxMediationConfig)
            }
        }

        runCatching {
            val remoteConfig = configManager.mRemoteConfig?.getString("map_cv_widget_config")
            val mapCvWidgetConfig = remoteConfig ?: ""
            // Unlike the mediation config, this value is written even when empty, which clears any
            // stored widget config.
            AdsPrefs2.setStringPref("map_cv_widget_config", mapCvWidgetConfig)
        }

        // The jobs are already running in parallel, so the await order decides only which failure
        // surfaces first. onComplete runs only after all eighteen jobs have finished.
        jobEnableLoadingNCLBackupProvider.await()
        jobEnableLoadingNCLReloadTime.await()
        jobFirstAdsDisabled.await()
        jobIntermediateAdsEnabled.await()
        jobIntermediateAdRefreshCount.await()
        jobOtherConfigData.await()
        jobFirstAdsStrategyAds.await()
        jobIntermediateAdsPrimaryProvider.await()
        jobIntermediateAdRefreshInterval.await()
        jobIntermediateAdsBackupProvider.await()
        jobBannerAdsEnabled.await()
        jobFirstAdsBannerProvider.await()
        jobEnableApplovin.await()
        jobEnableInterNCL.await()
        jobEnableOpenNCL.await()
        jobEnableBannerNCL.await()
        jobEnableLoadingNCL.await()
        jobEnableLoading.await()
        onComplete?.invoke()
    }
}
