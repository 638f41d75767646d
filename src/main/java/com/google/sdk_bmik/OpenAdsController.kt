/*
 * Chooses which of three app-open ad networks (MAX, AdMob, Ad Manager) loads and shows the open
 * ad, and keeps one controller per network. handleLoadFirstAds picks the START placement from the
 * remote config, or from a local default entry when a default list is given, and routes the load
 * either through loadDefaultLocalAds or straight to a network controller; loadInAppAds reloads the
 * same way after a failed show. Each load records the chosen network in currentNetwork, and
 * fetchMediation compares that with the mediation config, releasing all controllers on a mismatch.
 * showAdIfAvailable checks enablement, the show interval, other ads and activity state, then shows
 * from the preferred network, falls back to AdMob, and finally to showAdOrFail.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.MaxOpenAdManager as MaxAdController
import com.google.sdk_bmik.AppOpenAdManager as AdManagerController
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import listener.AdsCallback2
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import controller.ControllerFlags
import app.controller.CoreController
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The three network controllers are all built eagerly with the object; MAX and Ad Manager share
 * this weak reference.
 */
class OpenAdsController(val mContext: WeakReference<Context>) {
    /**
     * Gets its own WeakReference around the same context, resolved once here; if the context is
     * already collected it wraps null.
     */
    var adMobController: AdMobController? = AdMobController(WeakReference(mContext.get()))
    var maxController: MaxAdController? = MaxAdController(mContext)
    var adManagerController: AdManagerController? = AdManagerController(mContext)
    /**
     * Set only by handleLoadFirstAds; showAdIfAvailable copies it back into controllers that lost
     * their details, and loadInAppAds routes through loadDefaultLocalAds whenever it is non-null.
     */
    var defaultDetails: OpenAdsDefaultDetails? = null

    /**
     * Updated by every load path and read by fetchMediation to decide whether the mediation config
     * still matches the loaded network.
     */
    var currentNetwork: String = AdsName.AD_MOB.value

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Since && binds tighter than ||, this is (true && max) || adMob || adManager, so it is true
     * when any one controller reports isLoaded; a null controller counts as not loaded.
     */
    fun isAnyAdLoaded(): Boolean {
        return (true
                && maxController?.isLoaded == true
                || adMobController?.isLoaded == true
                || adManagerController?.isLoaded == true)
    }

    companion object {
        /**
         * Nullable shared slot that stays null until something assigns it.
         */
        var instance: OpenAdsController? = null
    }

    /**
     * The == true comparison turns a null controller into false.
     */
    fun isMaxReady(): Boolean = maxController?.hasReadyAd(false) == true
    fun isAdMobReady(useCache: Boolean): Boolean = adMobController?.hasValidAd(useCache) == true

    /**
     * Same precedence as isAnyAdLoaded, but checks readiness with caching off; showAdIfAvailable
     * uses it to choose between showing and the fallback.
     */
    fun hasAnyValidAd(): Boolean {
        return (true
                && isAdMobReady(useCache = false)
                || this.adManagerController?.hasAvailableAd(false) == true
                || isMaxReady()
                )
    }

    fun handleLoadFirstAds(
        activity: Activity,
        openAdsDto: OpenAdsDetails?,
        defaultOpenAds: List<OpenAdsDefaultDetails>?,
        immediate: Boolean = false,
    ) {
        AdLog.logDebugIfEnabled("AppOpenController handleLoadFirstAds, ${defaultOpenAds?.size}")
        // Offline, nothing loads and currentNetwork keeps its previous value.
        if (!CoreController2.isOnline()) {
            AdLog.logDebugIfEnabled("AppOpenController loadCustomDefaultOpenAds lost internet")
            return
        }
        currentNetwork = AdsName.AD_MOB.value
        AdLog.logDebugIfEnabled("AppOpenController handleLoadFirstAds run 1")
        // Takes the remote START entry; an exception while searching is treated like no match.
        val openAdsDtoId = try {
            openAdsDto?.itemAds?.firstOrNull { it.screenName == ScreenAds.START.value }
        } catch (e: Exception) {
            null
        } ?: run {
            val x = CoreController.Companion.getInstance().otherOpenAds
            val xSuitNetwork = x.adsName ?: ""
            OpenAdsItemDetails(
                enableAds = true,
                adsName = x.adsName ?: "",
                idAds = x.adUnitId(xSuitNetwork),
                screenName = ScreenAds.START.value,
            )
        }
        // The local default list wins unless the chosen placement is MAX and a MAX controller
        // exists; then MAX loads from the remote item instead.
        if (!defaultOpenAds.isNullOrEmpty() && (openAdsDtoId.adsNetwork != AdsName.AD_MAX.value || maxController == null)) {
            AdLog.logDebugIfEnabled("AppOpenController loadCustomDefaultOpenAds start")
            // Formatted as two-digit day/month/four-digit year in the US locale to compare with
            // each default's validDate; when none match, the first default is used.
            val today = runCatching {
                SimpleDateFormat("dd/MM/yyyy", Locale.US).format(System.currentTimeMillis())
            }.getOrNull() ?: ""
            // Prefer the default config valid for today's date
            val suitableOpenAdsDefault =
                defaultOpenAds.firstOrNull { today == it.validDate } ?: defaultOpenAds.firstOrNull()
            // A default with no itemAds skips the local path and falls through to the remote
            // dispatch below.
            if (suitableOpenAdsDefault != null && !suitableOpenAdsDefault.itemAds.isNullOrEmpty()) {
                val defaultSuitOpenAds = suitableOpenAdsDefault.itemAds?.firstOrNull()
                val openAdsDtoIdDefault = if (defaultSuitOpenAds != null) {
                    // Built from the default's first item: the name comes from the default config,
                    // the unit id from that item for its own network, and the screen name is left
                    // empty.
                    OpenAdsItemDetails(
                        enableAds = true,
                        adsName = suitableOpenAdsDefault.adsName,
                        idAds = defaultSuitOpenAds.adUnitId(defaultSuitOpenAds.adsNetwork),
                        screenName = ""
                    )
                } else {
                    val x = CoreController.Companion.getInstance().otherOpenAds
                    OpenAdsItemDetails(
                        enableAds = true,
                        adsName = x.adsName ?: "",
                        idAds = x.adUnitId(x.adsName ?: ""),
                        screenName = ScreenAds.START.value
                    )
                }
                AdLog.logDebugIfEnabled("AppOpenController loadCustomDefaultOpenAds start run")
                // Stored before loading so later show and reload calls see it; AdMob and Ad
                // Manager both receive the same default details whichever network actually loads.
                defaultDetails = suitableOpenAdsDefault
                adMobController?.setDetails(suitableOpenAdsDefault)
                this.adManagerController?.setOpenAdsDetails(suitableOpenAdsDefault)
                // defaultDetails was just assigned, so this passes suitableOpenAdsDefault; the
                // return skips the remote dispatch.
                loadDefaultLocalAds(activity, openAdsDtoIdDefault, defaultDetails ?: suitableOpenAdsDefault, "start")
                return
            }
        }
        AdLog.logDebugIfEnabled("handleLoadFirstAds openAdsDtoId=$openAdsDtoId")
        if (openAdsDtoId.adsNetwork == AdsName.AD_MAX.value && maxController != null) {
            AdLog.logDebugIfEnabled("handleLoadFirstAds load MAX")
            // Looks up the MAX unit id and honours the caller's immediate flag; the fetchMediation
            // that follows may release all three controllers if the mediation config names another
            // network.
            maxController?.loadAdIfNeeded(
                openAdsDtoId.adUnitId(AdsName.AD_MAX.value), immediate, "start", "from_start_app"
            )
            currentNetwork = AdsName.AD_MAX.value
            fetchMediation()
        } else if (openAdsDtoId.adsNetwork == AdsName.AD_MANAGER.value && this.adManagerController != null) {
            AdLog.logDebugIfEnabled("handleLoadFirstAds load adManager")
            // Remote details reach Ad Manager only when they have items, so an empty config leaves
            // earlier details in place.
            if (!openAdsDto?.itemAds.isNullOrEmpty()) {
                openAdsDto?.let {
                    adManagerController?.setOpenAdsDetails(it)
                }
            }

            adManagerController?.let {
                it.loadFirstAds(
                    context = activity,
                    openAdsDto,
                    immediate,
                    "start",
                    "from_start_app",
                    it.getAdsCallback()
                )
            }
            currentNetwork = AdsName.AD_MANAGER.value
            fetchMediation()
        } else {
            // Any other network, or a MAX or Ad Manager placement whose controller is null, lands
            // on AdMob; this path does not call fetchMediation.
            val s = openAdsDto?.itemAds?.size
            AdLog.logDebugIfEnabled("handleLoadFirstAds load ADMOB s=$s")
            if (!openAdsDto?.itemAds.isNullOrEmpty()) {
                openAdsDto?.let {
                    adMobController?.setDetails(it)
                }
            }
            adMobController?.let {
                it.loadFirstAds(
                    context = activity,
                    openAdsDto,
                    immediate,
                    "start",
                    "from_start_app",
                    it.getAdsCallback()
                )
            }
            currentNetwork = AdsName.AD_MOB.value
        }
    }

    /**
     * Same three-way dispatch as handleLoadFirstAds, but always loads immediately with the source
     * tag "from_default_local"; only the MAX branch runs fetchMediation. With a null openAdsDto no
     * details are set and null is forwarded to loadFirstAds.
     */
    fun loadDefaultLocalAds(
        context: Context,
        openAdsDtoId: OpenAdsItemDetails,
        openAdsDto: OpenAdsDetails?,
        screenName: String
    ) {
        AdLog.logDebugIfEnabled("AppOpenController loadFirstAds start")
        if (openAdsDtoId.adsNetwork == AdsName.AD_MAX.value && this.maxController != null) {
            maxController?.loadAdIfNeeded(openAdsDtoId.adUnitId(AdsName.AD_MAX.value), true, screenName, "from_default_local")
            currentNetwork = AdsName.AD_MAX.value
            fetchMediation()
        } else if (openAdsDtoId.adsNetwork == AdsName.AD_MANAGER.value && this.adManagerController != null) {
            if (!openAdsDto?.itemAds.isNullOrEmpty()) {
                openAdsDto?.let {
                    adManagerController?.setOpenAdsDetails(it)
                }
            }
            adManagerController?.let {
                it.loadFirstAds(
                    context = context,
                    openAdsDto,
                    true,
                    screenName,
                    "from_default_local",
                    it.getAdsCallback()
                )
            }
            currentNetwork = AdsName.AD_MANAGER.value
        } else {
            val s = openAdsDto?.itemAds?.size
            AdLog.logDebugIfEnabled("AppOpenController loadFirstAds 2 s=$s")
            if (!openAdsDto?.itemAds.isNullOrEmpty()) {
                openAdsDto?.let {
                    adMobController?.setDetails(it)
                }
            }
            adMobController?.let {
                it.loadFirstAds(
                    context = context,
                    openAdsDto,
                    true,
                    screenName,
                    "from_default_local",
                    it.getAdsCallback()
                )
            }
            currentNetwork = AdsName.AD_MOB.value
        }
    }

    fun fetchMediation() {
        // A new main-dispatcher scope on each call, not kept or cancelled here.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            if (!CoreController2.isShowAdsEnabled()) return@launch
            CoreController.Companion.getInstance()
                .getMediationDto { mediationDto ->
                    if (mediationDto?.open?.getAdsNetwork() != currentNetwork) {
                        adManagerController?.release()
                        adMobController?.release()
                        maxController?.release()
                    }
                }
        }
        // Runs without waiting for the coroutine above: when IkmSdkUtils.a() returns true,
        // mediation is requested again with a MediationCallback bound to this controller.
        if (IkmSdkUtils.a()) {
            CoreController.Companion.getInstance()
                .getMediationDto(MediationCallback(this))
        }
    }

    /**
     * Suspends for the waits below; every early exit reports an SDKErrorCode through adsCallback
     * instead of throwing.
     */
    suspend fun showAdIfAvailable(
        activity: Activity,
        limitTimeShowAfterLoad: Long,
        screenName: String,
        openAdsDtoId: OpenAdsItemDetails?,
        adsCallback: AdsCallback2?,
        onShowAds: ShowAdsAction?,
        forceShow: Boolean,
        isOpenApp: Boolean
    ) {
        // Controllers whose details are missing are seeded again from the stored default, but only
        // when that default has items.
        if (adMobController?.details == null &&
            !defaultDetails?.itemAds.isNullOrEmpty()
        ) {
            AdLog.logDebugIfEnabled("AppOpenController showAdIfAv reset Local")
            adMobController?.setDetails(defaultDetails)
        }
        if (this.adManagerController?.details == null &&
            !defaultDetails?.itemAds.isNullOrEmpty()
        ) {
            AdLog.logDebugIfEnabled("AppOpenController showAdIfAv reset Local")
            this.adManagerController?.setOpenAdsDetails(defaultDetails)
        }
        AdLog.logDebugIfEnabled("AppOpenController showAdIfAv run")
        // A null placement counts as disabled.
        if (openAdsDtoId?.enableAds != true) {
            AdLog.logDebugIfEnabled("AppOpenController showAdIfAv 206")
            adsCallback?.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.code)
            return
        }
        val now = System.currentTimeMillis()
        // Example: with a limit of 30000 and the last show 10000 ms ago, 10000 < 30000 fails with
        // SHOW_ADS_FAST; a limit of 0 never blocks while the stored time is not in the future.
        if (now - CoreController.Companion.getInstance().mLastTimeShowOpenAds < limitTimeShowAfterLoad) {
            AdLog.logDebugIfEnabled("AppOpenController show ads so fast")
            adsCallback?.onAdsShowFail(SDKErrorCode.SHOW_ADS_FAST.code)
            return
        }
        val isAdsCallbackCalled = Ref.BooleanRef()
        if (!forceShow && ControllerFlags.isEnabled) {
            val pendingAction: () -> Unit = {
                isAdsCallbackCalled.element = true
            }
            // The action is stored on CoreController and also run here; it sets the flag the wait
            // below reads.
            CoreController.Companion.getInstance().pendingAction = pendingAction
            pendingAction.invoke()
            // Waits 200 ms, then another 800 ms only if the flag is still false, so the pause is
            // 200 or 1000 ms before reloadOpenAd runs.
            delay(200)
            if (!isAdsCallbackCalled.element) {
                delay(1000 - 200)
            }
            CoreController.Companion.getInstance().reloadOpenAd()
        }
        AdLog.logDebugIfEnabled("AppOpenController showAdIfAv start-sl=$isOpenApp,$activity")
        if (isOpenApp) {
            // Cold-start shows wait an extra second before the remaining checks.
            delay(1000)
        }
        if (CoreController.Companion.getInstance().isAnOtherAdsShowing()) {
            AdLog.logDebugIfEnabled("AppOpenController showAdIfAv other ad showing")
            adsCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }
        if (!activity.isDestroyed && !activity.isFinishing) {
            // With ads disabled, a cold start fails at once; other shows may use the native
            // fallback only when the "enable_openNCL" preference is set.
            if (!CoreController2.isShowAdsEnabled()) {
                AdLog.logDebugIfEnabled("AppOpenController showAdIfAv app not live")
                if (isOpenApp) {
                    AdLog.logDebugIfEnabled("AppOpenController showAdIfAv app not live run1")
                    adsCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_ALIVE.code)
                } else if (AdsPrefs2.getBooleanPref("enable_openNCL")) {
                    AdLog.logDebugIfEnabled("AppOpenController showAdIfAv app not live run2")
                    showAdOrFail(activity, SDKErrorCode.CONTEXT_NOT_ALIVE.code, adsCallback, "sc2")
                } else {
                    AdLog.logDebugIfEnabled("AppOpenController showAdIfAv app not live run3")
                    adsCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_ALIVE.code)
                }
            } else if (!hasAnyValidAd()) {
                AdLog.logDebugIfEnabled("AppOpenController showAdIfAv 210")
                // Without a ready ad on any network, the native fallback is tried and the same
                // placement reloads immediately.
                showAdOrFail(
                    activity,
                    SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                    adsCallback,
                    "sc3"
                )
                loadInAppAds(openAdsDtoId, immediate = true, screenName)
            } else {
                // Invoked once some ad is known to be ready, before the network-specific show, and
                // also handed to that show call.
                onShowAds?.invoke()
                // MAX placements prefer MAX, then AdMob, then the fallback; the reload happens
                // only when MAX was not ready.
                if (openAdsDtoId?.adsNetwork == AdsName.AD_MAX.value) {
                    if (isMaxReady()) {
                        maxController?.showAd(activity, screenName,  adsCallback, onShowAds)
                    } else {
                        if (isAdMobReady(useCache = false)) {
                            adMobController?.showAdIfAvailable(activity, screenName, adsCallback, onShowAds)
                        } else {
                            showAdOrFail(
                                activity,
                                SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                                adsCallback,
                                "sc4"
                            )
                        }
                        loadInAppAds(openAdsDtoId, immediate = true, screenName)
                    }
                } else if (openAdsDtoId?.adsNetwork == AdsName.AD_MANAGER.value) {
                    if (this.adManagerController?.hasAvailableAd(false) == true) {
                        this.adManagerController?.showAdIfAvailable(activity, screenName, adsCallback, onShowAds)
                    } else {
                        if (isAdMobReady(useCache = false)) {
                            adMobController?.showAdIfAvailable(activity, screenName, adsCallback, onShowAds)
                        } else {
                            showAdOrFail(
                                activity,
                                SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                                adsCallback,
                                "sc5"
                            )
                        }
                        loadInAppAds(openAdsDtoId, immediate = true, screenName)
                    }
                } else if (isAdMobReady(useCache = false)) {
                    adMobController?.showAdIfAvailable(activity, screenName, adsCallback, onShowAds)
                } else {
                    showAdOrFail(
                        activity,
                        SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                        adsCallback,
                        "sc6"
                    )
                    loadInAppAds(openAdsDtoId, immediate = true, screenName)
                }
            }
        } else {
            // A destroyed or finishing activity fails with CONTEXT_NOT_VALID without touching the
            // controllers.
            adsCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
        }
    }

    /**
     * Shows a native open ad in place of the failed one when both OtherAdsConfig and
     * CoreController report readiness; otherwise reports the given code. The tag is passed through
     * to IkmOpenAdLauncher.
     */
    fun showAdOrFail(activity: Activity, code: Int, adsCallback: AdsCallback2?, tag: String) {
        val showOpenNative = OtherAdsConfig.isAdsReady() &&
                CoreController.Companion.getInstance().isNativeAdReady()
        if (showOpenNative) {
            IkmOpenAdLauncher.showOpenAd(activity, adsCallback, tag)
        } else {
            adsCallback?.onAdsShowFail(code)
        }
    }

    fun loadInAppAds(
        openAdsDtoId: OpenAdsItemDetails? = null,
        immediate: Boolean = false,
        trackingScreen: String,
        reload: Boolean = false
    ) {
        // Offline, nothing reloads and currentNetwork keeps its previous value.
        if (!CoreController2.isOnline()) {
            AdLog.logDebugIfEnabled("AppOpenController loadInAppAds lost internet")
            return
        }
        val s = defaultDetails?.itemAds?.size
        AdLog.logDebugIfEnabled("AppOpenController loadInAppAds start mItemAds=$openAdsDtoId,list=$s")
        // Once a default config exists, every reload with a placement goes through
        // loadDefaultLocalAds with those details, using the application context.
        if (defaultDetails != null && openAdsDtoId != null) {
            AdLog.logDebugIfEnabled("AppOpenController loadInAppAds start 1.1")
            loadDefaultLocalAds(MyApp.getAppContext(), openAdsDtoId, defaultDetails!!, trackingScreen)
            return
        }
        if (openAdsDtoId?.adsNetwork == AdsName.AD_MAX.value && this.maxController != null) {
            // Only this branch honours immediate and reload; the !! holds because the safe-call
            // comparison above already matched.
            maxController?.loadAd(openAdsDtoId!!.adUnitId(AdsName.AD_MAX.value), immediate, trackingScreen, "from_inapp", reload)
            currentNetwork = AdsName.AD_MAX.value
        } else if (openAdsDtoId?.adsNetwork == AdsName.AD_MANAGER.value && this.adManagerController != null) {
            AdLog.logDebugIfEnabled("AppOpenController loadInAppAds start 2.2")
            openAdsDtoId?.let {
                // Passes null details, so Ad Manager reloads with whatever details it already
                // holds.
                loadDefaultLocalAds(MyApp.getAppContext(), openAdsDtoId, null, trackingScreen)
            }
            currentNetwork = AdsName.AD_MANAGER.value
        } else {
            AdLog.logDebugIfEnabled("AppOpenController loadInAppAds start 2.1")
            if (openAdsDtoId != null) {
                AdLog.logDebugIfEnabled("AppOpenController loadInAppAds start 2.2")
                loadDefaultLocalAds(MyApp.getAppContext(), openAdsDtoId, null, trackingScreen)
            }
            // Overwrites whatever loadDefaultLocalAds just recorded, so this branch always ends
            // with AdMob as currentNetwork.
            currentNetwork = AdsName.AD_MOB.value
        }
    }

}

// The managers' details, set and read in the form this controller uses.
private fun AdMobController.setDetails(value: OpenAdsDetails?) { details = value }
/**
 * Read-only view of Ad Manager's details; showAdIfAvailable uses it to detect that the default
 * config has to be seeded again.
 */
private val AdManagerController.details: OpenAdsDetails? get() = getOpenAdsDetails()
