package com.google.sdk_bmik

import android.content.Context
import app.controller.CoreController
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import callbacks.AdsShowCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.CommonAdsAction
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.SdkMediationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The state the SDK's config loaders, ad controllers and callbacks share: remote config, the ads
 * repository, the per-format controllers and the first-ads settings. CoreController extends it with
 * the first-open and full-screen flows.
 */
abstract class AdsController {

    @JvmField
    val mScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @JvmField
    val scope: CoroutineScope = mScope

    @JvmField
    var mRemoteConfig: FirebaseRemoteConfig? = null
    @JvmField
    var mRemoteConfigData: HashMap<String, Any?> = HashMap()
    @JvmField
    var mUpdateAppConfig: String = ""
    @JvmField
    var mLastFetchAttemptTime = 0L
    @JvmField
    var mFetchStarted = false
    @JvmField
    var mDataFromRemote = false

    @JvmField
    var repository: AdsRepository? = null
    @JvmField
    var interAdsController: InterAdsController? = null
    @JvmField
    var openAdsController: OpenAdsController? = null

    @JvmField
    var mShowAdsCallback: AdsShowCallback? = null
    @JvmField
    var isShowingOpenAds = false
    @JvmField
    var mLastRefreshTime = 0L
    @JvmField
    var mLastTimeShowOpenAds = 0L
    @JvmField
    var openAdResumeTrackingScreen = ""
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    @JvmField
    var mOtherAdsDto: OtherAdsDto? = null
    @JvmField
    var backUpFullAds: BackUpAdsDto? = null
    @JvmField
    var otherOpenAds: BackUpAdsDto = BackUpAdsDto()
    @JvmField
    var otherNativeAds: BackUpAdsDto = BackUpAdsDto()
    @JvmField
    var mOtherConfig: HashMap<Any?, Any?> = HashMap()

    @JvmField
    var firstAdsType: String = ""
    @JvmField
    var mBmSdkDm = false
    @JvmField
    var mBmSdkLocal = false
    @JvmField
    var mDisableSdkAnalytics = false
    @JvmField
    var mEnableReloadRewardedAds = false
    @JvmField
    var isRemoteUpdatePending = false
    private var blockTimeShowFullAds = 0L
    /** Set by the splash screen; notifyInitSuccess runs its action once the SDK data is initialised. */
    @JvmField
    var onDataInitSuccessListener: CommonAdsAction? = null

    /** Read under both names by the config loaders. */
    var bmSdkDm: Boolean
        get() = mBmSdkDm
        set(value) {
            mBmSdkDm = value
        }
    var mRemoteUpdatePending: Boolean
        get() = isRemoteUpdatePending
        set(value) {
            isRemoteUpdatePending = value
        }
    val remoteConfigData: HashMap<String, Any?>
        get() = mRemoteConfigData
    val showAdsCallback: AdsShowCallback?
        get() = mShowAdsCallback

    /** The "enable_auto_check_update" flag, under the name the first-open steps use. */
    var autoCheckUpdateEnabled: Boolean
        get() = isRemoteUpdatePending
        set(value) {
            isRemoteUpdatePending = value
        }

    /**
     * Fetches the remote config again when it is stale (forced: at once), so the cached ads
     * config is brought up to date.
     */
    fun checkUpdateCache(context: Context?, force: Boolean) {
        val controller = this as? CoreController ?: return
        controller.checkUpdateRemoteConfig(context ?: MyApp.getAppContext(), if (force) 0L else 600_000L)
    }

    fun getScope(): CoroutineScope = mScope

    fun adsScope(): CoroutineScope = mScope

    /** The repository over the SDK's database, opened on first use. */
    fun getRepository(): AdsRepository? {
        if (repository == null) repository = AdsCacheProvider().getCache()
        return repository
    }

    fun getInterAdsController(): InterAdsController? = interAdsController

    fun getFirstAdsType(): String = firstAdsType

    fun setFirstAdsType(type: String) {
        firstAdsType = type
    }

    fun setMShowAdsCallback(callback: AdsShowCallback?) {
        mShowAdsCallback = callback
    }

    /** The first-open flow's listener is the show callback (OpenAdsCallbackAdapter clears it as one). */
    fun setFirstOpenAppListener(listener: FirstOpenAppListener?) {
        mShowAdsCallback = listener
    }

    fun setMLastTimeShowOpenAds(time: Long) {
        mLastTimeShowOpenAds = time
    }

    fun setBlockTimeShowFullAds(time: Long) {
        blockTimeShowFullAds = time
    }

    fun getBlockTimeShowFullAds(): Long = blockTimeShowFullAds

    fun setMOtherConfig(config: Map<*, *>?) {
        if (config != null) mOtherConfig = HashMap(config)
    }

    fun setRemoteUpdatePending(pending: Boolean) {
        isRemoteUpdatePending = pending
    }

    fun setOnDataInitSuccessListener(listener: CommonAdsAction?) {
        onDataInitSuccessListener = listener
    }

    fun getOnDataInitSuccessListener(): CommonAdsAction? = onDataInitSuccessListener

    fun resetLastRefreshTime() {
        mLastRefreshTime = 0L
    }

    fun resetAdsLoading() {
        CoreController2.resetAdsLoading()
    }

    fun isAnOtherAdsShowing(): Boolean =
        isShowingOpenAds || interAdsController?.isAdsShowing() == true

    fun isInterstitialAdReady(screen: String?, trackingScreen: String?): Boolean =
        interAdsController?.isFullAdsReady(null, null, false) == true

    fun notifyAdsShowFail() {
        mShowAdsCallback?.onAdsShowFail(0)
    }

    fun getOtherFullAds(): BackUpAdsDto? = backUpFullAds

    fun getOtherNativeAds(): BackUpAdsDto = otherNativeAds

    /**
     * Reads the open-ads details off the main thread and hands them, or null when the repository
     * has none, to callback on the main thread.
     */
    fun getOpenAds(callback: (OpenAdsDetails?) -> Unit) {
        mScope.launch(Dispatchers.IO) {
            OpenAdsFetcher(this@AdsController) { mScope.launch(Dispatchers.Main) { callback(it) } }.run()
        }
    }

    /** For handlers that need the details: they run only when some were found. */
    @JvmName("getFoundOpenAds")
    fun getOpenAds(callback: (OpenAdsDetails) -> Unit) {
        val ifFound: (OpenAdsDetails?) -> Unit = { if (it != null) callback(it) }
        getOpenAds(ifFound)
    }

    /** The banner floor ads (or null) go to callback on the main thread; the query runs on IO. */
    fun getBannerBidAds(callback: (BannerFloorAdsDto?) -> Unit) {
        mScope.launch(Dispatchers.Main) { BannerFloorAdsCoroutine(callback, this@AdsController) }
    }

    /** The banner config of the screen (or null) goes to callback on the main thread; the query runs on IO. */
    fun getBannerAdsDto(screen: String?, callback: (BannerAdsDto?) -> Any?) {
        mScope.launch(Dispatchers.Main) {
            callback(withContext(Dispatchers.IO) { repository?.loadFullAdsByName(screen) })
        }
    }

    /**
     * The screen's enabled native ad detail (or null) goes to callback on the main thread; the
     * full-screen native ad keeps its default detail when there is none.
     */
    fun getNativeAdsDetailDto(screen: String?, callback: (AdsDetail?) -> Any?) {
        getBannerAdsDto(screen) { dto ->
            callback(dto?.adsDetails?.firstOrNull { it.adsType == AdsType.NATIVE_AD.value && it.enableAds })
        }
    }

    /**
     * Whether a blocked widget may still show its ad. No bypass flow is configured in this SDK, so
     * a user who removed ads (IkmSdkUtils.a() false) gets none.
     */
    fun canShowAdsForBypassFlow(): Boolean = false

    /** The mediation settings (or null) go to callback on the main thread; the query runs on IO. */
    fun getMediationDto(callback: (SdkMediationDto?) -> Unit) {
        mScope.launch(Dispatchers.Main) {
            callback(withContext(Dispatchers.IO) { repository?.let { MediationDtoCoroutine(it)() } })
        }
    }

    /** The interstitial floor ads (or null) go to callback on the main thread. */
    fun getInterFloorAds(callback: (InterFloorAdsDto?) -> Unit) {
        mScope.launch(Dispatchers.Main) { loadInterFloorAds(this@AdsController, callback) }
    }

    abstract fun loadInterstitialAds(
        screenAds: String,
        screenType: ScreenAds = ScreenAds.IN_APP,
        trackingScreen: String = screenAds,
        needLoadBackup: Boolean = false,
        shouldForceScreen: Boolean = false
    )

    abstract fun loadRewardedAds(act: Activity?, screen: String)

    open fun onOpenAdsLoadFail() {}
}
