/*
 * Keeps up to five rewarded-ad sources and both loads and shows them: AdMob, Ad Manager, a lazily
 * provided Max manager, mediation and a default AdMob slot. Loading starts from
 * loadRewardedFromList, which picks the in-app config entry, loads it, then also loads the default
 * slot and asks CoreController for mediation. loadRewardedAds2 loads from CoreController's backup
 * config instead. In these loaders, normal results go to tracker and backup ones go to
 * backupLoader. showRewardedAds shows the first filled slot, forwards rewards to adsListener, and
 * then asks CoreController to preload again.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import app.controller.CoreController
import com.google.sdk_bmik.AdLoadCallback2 as AdsResultCallback
import listener.AdsShowListener
import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import java.lang.ref.WeakReference
import com.google.sdk_bmik.RewardedAdManagerProvider as MaxRewardedProvider

class RewardedManager internal constructor(
    adsLoadListener: RewardedAdListener
) {
    /**
     * Each slot holds at most one loaded ad for one source; the loaders skip their request while
     * their slot is filled.
     */
    @JvmField var adMobRewardedAd: RewardedAd? = null
    @JvmField var adManagerRewardedAd: RewardedAd? = null
    @JvmField var defaultRewardedAd: RewardedAd? = null
    @JvmField var mediationRewardedAd: RewardedAd? = null
    /**
     * The listener of the current show; showRewardedAds replaces it, and all four reward handlers
     * forward to it.
     */
    @JvmField var adsListener: AdsShowListener? = null
    /**
     * Set only by loadRewardedAds2; backup loads report their early success or failure through it,
     * and while it is null those reports are dropped.
     */
    @JvmField var backupLoader: AdMobCoreCallback? = null
    /**
     * MaxRewardedProvider is invoked on the first access to value, from isRewardedReady,
     * showRewardedAds or loadMaxRewarded, and its possibly null result is reused after that.
     */
    private val maxAdHolder: Lazy<RewardedAdManager?> = lazy(MaxRewardedProvider)
    /**
     * The RewardedAdListener passed in is stored as the AdsAnalyticsTracker that receives results
     * of normal, non-backup loads and show failures.
     */
    @JvmField val tracker: AdsAnalyticsTracker = adsLoadListener
    /**
     * Written by each showRewardedAds call; loadRewardedAds2 reports to tracker with this stored
     * value rather than with its own trackingScreen argument.
     */
    @JvmField var trackingScreen = ""

    companion object {
        var instance: RewardedManager? = null
    }

    fun showRewardedAds(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        adsListener: AdsShowListener
    ) {
        this.trackingScreen = trackingScreen
        this.adsListener = adsListener
        val context = WeakReference(activity).get()
        AdLog.logDebugIfEnabled("RewardedManagershowRewardedAds start show ")
        if (context == null) {
            AdLog.logDebugIfEnabled("RewardedManagershowRewardedAds context fail")
            tracker.onAdShowFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            this.adsListener?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
            return
        }
        // When IkmSdkUtils.b() returns false, the show is refused with NOT_VALID_ADS_TO_SHOW
        // before any PRE_SHOW event is logged.
        if (!IkmSdkUtils.b()) {
            AdLog.logDebugIfEnabled("RewardedManagershowRewardedAds can not valid show")
            tracker.onAdShowFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            this.adsListener?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.REWARDED, StatusAdsResult.PRE_SHOW, trackingScreen, ActionWithAds.SHOW_ADS, null
        )
        AdLog.logDebugIfEnabled("RewardedManagershowRewardedAds start check")
        val admobRewarded = adMobRewardedAd
        // Slots are tried in a fixed order: AdMob, Ad Manager, Max, mediation, then default. For
        // example, if the AdMob and default slots are both filled, AdMob is shown and the default
        // ad is kept for the next show.
        when {
            admobRewarded != null -> {
                admobRewarded.show(context, ::onAdMobRewarded)
                // Clearing the slot right after show() stops the same ad from being shown twice
                // and lets isRewardedReady turn false.
                adMobRewardedAd = null
            }
            adManagerRewardedAd != null -> {
                adManagerRewardedAd?.show(context, ::onAdManagerRewarded)
            }
            maxAdHolder.value?.isAdReady() == true -> {
                maxAdHolder.value?.rewardedAd?.showAd()
            }
            mediationRewardedAd != null -> {
                mediationRewardedAd?.show(context, ::onMediationRewarded)
                mediationRewardedAd = null
            }
            defaultRewardedAd != null -> {
                defaultRewardedAd?.show(context, ::onDefaultRewarded)
                defaultRewardedAd = null
            }
            else -> {
                // Only this branch reports a failure; in the other branches, later results depend
                // on the ad's own show.
                AdLog.logDebugIfEnabled("RewardedManagershowRewardedAds not ready an ads")
                this.adsListener?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
                tracker.onAdShowFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            }
        }
        // Preload the next rewarded ad whatever the outcome of this show.
        CoreController.getInstance().loadRewardedAds(activity, "inapp")
    }

    fun loadMediationAd(placement: String, adUnitId: String, scriptName: AdsScriptName) {
        val context = WeakReference(MyApp.getAppContext()).get()
        if (context == null) {
            AdLog.logDebugIfEnabled("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            return
        }
        // Only one mediation ad is held, so a filled slot returns without a request and without
        // any report.
        if (mediationRewardedAd != null) return
        // The tag is the text after the last "/" and is used only for logging: "a/b/c" gives "c",
        // and an id without "/" is kept whole.
        val adTag = runCatching { adUnitId.split("/").last() }.getOrElse { "" }
        AdLog.logDebugIfEnabled("RewardedManager admob mediation start load:${adTag}")
        val loadTime = System.currentTimeMillis()
        val request = AdRequest.Builder().build()
        // RewardedLoadListener receives this manager, the script name, the load start time, the
        // unit id and the placement; the mediation result is handled there.
        RewardedAd.load(context, adUnitId, request, RewardedLoadListener(this, scriptName, loadTime, adUnitId, placement))
    }

    /**
     * True while any of the five sources holds an ad; both public loaders check it first and
     * report success without loading.
     */
    val isRewardedReady
        get() = adMobRewardedAd != null || adManagerRewardedAd != null || maxAdHolder.value?.isAdReady() == true || mediationRewardedAd != null || defaultRewardedAd != null

    fun loadRewardedAds2(
        screen: String,
        trackingScreen: String,
        callback: AdsResultCallback?
    ) {
        val context = WeakReference(MyApp.getAppContext()).get()
        if (context == null) {
            AdLog.logDebugIfEnabled("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            tracker.onAdFailed(screen, AdsName.AD_MOB.value, this.trackingScreen)
            return
        }
        if (isRewardedReady) {
            tracker.onAdLoaded(screen, AdsName.AD_MOB.value, this.trackingScreen)
            return
        }
        val backupDto = CoreController.getInstance().otherReward
        // The backup config is refused when its network name is blank or when it has no unit id
        // for that network.
        val invalidAds = backupDto.adsNetwork.isBlank() || backupDto.adUnitId(backupDto.adsNetwork).isBlank()
        if (invalidAds) {
            AdLog.logDebugIfEnabled("RewardedManager ${SDKErrorCode.LOAD_ADS_NOT_VALID}")
            tracker.onAdFailed(screen, AdsName.AD_MOB.value, this.trackingScreen)
            return
        }
        if (!IkmSdkUtils.a()) {
            AdLog.logDebugIfEnabled("RewardedManager ${SDKErrorCode.USER_PREMIUM}")
            tracker.onAdFailed(screen, AdsName.AD_MOB.value, this.trackingScreen)
            return
        }
        // Backup loads report their results through this callback instead of the tracker.
        backupLoader = AdMobCoreCallback(this, screen, callback)
        // The AdMob backup load gets callback = null, so the caller's callback reaches this flow
        // only through backupLoader. Both backup loads use the screen as their tracking screen.
        when (backupDto.adsNetwork) {
            AdsName.AD_MOB.value -> loadAdMobRewarded(
                screen,
                backupDto.adUnitId(AdsName.AD_MOB.value),
                isBackup = true,
                trackingScreen = screen,
                scriptName = AdsScriptName.REWARDED_ADMOB_BACKUP,
                callback = null
            )
            AdsName.AD_MANAGER.value -> loadAdManagerRewarded(
                screen,
                backupDto.adUnitId(AdsName.AD_MANAGER.value),
                isBackup = true,
                trackingScreen = screen,
                scriptName = AdsScriptName.REWARDED_ADMANAGER_BACKUP
            )
            else -> {
                // An unknown network still leaves backupLoader set for this call, but the failure
                // is reported to tracker.
                AdLog.logDebugIfEnabled("RewardedManager ${SDKErrorCode.LOAD_ADS_NAME_NULL}")
                tracker.onAdFailed(screen, AdsName.AD_MOB.value, this.trackingScreen)
            }
        }
    }

    fun loadRewardedFromList(
        activity: Activity,
        screen: String,
        rewardedAdsList: ArrayList<RewardedAdsDetails>,
        trackingScreen: String,
        callback: AdsResultCallback?
    ) {
        val context = WeakReference(activity).get()
        if (context == null) {
            AdLog.logDebugIfEnabled("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            tracker.onAdFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            return
        }
        if (isRewardedReady) {
            tracker.onAdLoaded(screen, AdsName.AD_MOB.value, trackingScreen)
            return
        }
        // Only the first entry whose screenName is IN_APP is used; any exception while searching
        // is treated as no match.
        val matched = try {
            rewardedAdsList.firstOrNull { it.screenName == ScreenAds.IN_APP.value }
        } catch (e: Exception) {
            null
        }
        if (rewardedAdsList.isEmpty() || matched == null) {
            AdLog.logDebugIfEnabled("RewardedManager ${SDKErrorCode.NOT_VALID_ADS_TO_SHOW}")
            tracker.onAdFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            return
        }
        if (!IkmSdkUtils.a()) {
            AdLog.logDebugIfEnabled("RewardedManager ${SDKErrorCode.USER_PREMIUM}")
            tracker.onAdFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            return
        }
        AdLog.logDebugIfEnabled("RewardedManager otherAdsName = ${matched.adsNetwork}")
        when (matched.adsNetwork) {
            AdsName.AD_MOB.value -> {
                // An AdMob or Ad Manager entry of any other adsType starts no load and reports
                // nothing.
                if (matched.adsType == AdsType.REWARD_INTERSTITIAL_AD.value || matched.adsType == AdsType.REWARD_AD.value) {
                    loadAdMobRewarded(screen, matched.adUnitId, false, trackingScreen, AdsScriptName.REWARDED_ADMOB_NORMAL, callback)
                }
            }
            AdsName.AD_MANAGER.value -> {
                if (matched.adsType == AdsType.REWARD_INTERSTITIAL_AD.value || matched.adsType == AdsType.REWARD_AD.value) {
                    loadAdManagerRewarded(screen, matched.adUnitId, false, trackingScreen, AdsScriptName.REWARDED_ADMANAGER_NORMAL)
                }
            }
            // Max is the only path that gets the Activity, because loadMaxRewarded needs it as its
            // context.
            AdsName.AD_MAX.value -> loadMaxRewarded(context, screen, matched.adUnitId, trackingScreen)
            else -> loadRewardedAds2(screen, trackingScreen, null)
        }
        // Whatever the matched network, the default slot is also filled from otherReward when it
        // has a unit id. This load always goes through loadDefaultAdMobRewarded with an AdRequest
        // and placement IN_APP.
        val defaultDto = CoreController.getInstance().otherReward
        if (!defaultDto.adUnitId(defaultDto.adsNetwork).isBlank()) {
            loadDefaultAdMobRewarded(ScreenAds.IN_APP.value, defaultDto.adUnitId(defaultDto.adsNetwork), AdsScriptName.REWARDED_ADMOB_DEFAULT)
        }
        // Mediation is requested last; RewardedMediationCallback gets this manager and can then
        // call loadMediationAd.
        CoreController.getInstance().getMediationDto(RewardedMediationCallback(this))
    }

    /**
     * The four reward handlers ignore the RewardItem and only notify the current adsListener; this
     * one is passed to show() for the AdMob slot.
     */
    private fun onAdMobRewarded(reward: com.google.android.gms.ads.rewarded.RewardItem) {
        adsListener?.onAdsRewarded()
    }

    private fun onAdManagerRewarded(reward: com.google.android.gms.ads.rewarded.RewardItem) {
        adsListener?.onAdsRewarded()
    }

    private fun onMediationRewarded(reward: com.google.android.gms.ads.rewarded.RewardItem) {
        adsListener?.onAdsRewarded()
    }

    private fun onDefaultRewarded(reward: com.google.android.gms.ads.rewarded.RewardItem) {
        adsListener?.onAdsRewarded()
    }

    /**
     * Empties the AdMob slot so that isRewardedReady and showRewardedAds no longer see it; the two
     * methods below do the same for the default and mediation slots.
     */
    fun clearAdMobAd() {
        adMobRewardedAd = null
    }

    fun clearDefaultAd() {
        defaultRewardedAd = null
    }

    fun clearMediationAd() {
        mediationRewardedAd = null
    }

    /**
     * Returns the callback set by the last loadRewardedAds2 call, or null if that method has not
     * reached the load step yet.
     */
    fun getBackupLoader(): AdMobCoreCallback? {
        return backupLoader
    }

    /**
     * isBackup chooses where early results go: backupLoader for backup loads, tracker otherwise. A
     * filled AdMob slot is reported as loaded at once, without a new request.
     */
    private fun loadAdMobRewarded(
        placement: String,
        adUnitId: String,
        isBackup: Boolean,
        trackingScreen: String,
        scriptName: AdsScriptName,
        callback: AdsResultCallback?
    ) {
        val context = WeakReference(MyApp.getAppContext()).get()
        if (context == null) {
            if (isBackup) backupLoader?.onAdFailed(placement, AdsName.AD_MOB.value, trackingScreen)
            else tracker.onAdFailed(placement, AdsName.AD_MOB.value, trackingScreen)
            AdLog.logDebugIfEnabled("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            return
        }
        if (adMobRewardedAd != null) {
            if (isBackup) backupLoader?.onAdLoaded(placement, AdsName.AD_MOB.value, trackingScreen)
            else tracker.onAdLoaded(placement, AdsName.AD_MOB.value, trackingScreen)
            return
        }
        val adTag = runCatching { adUnitId.split("/").last() }.getOrElse { "" }
        AdLog.logDebugIfEnabled("RewardedManager admob normal start load:${adTag}")
        val request = AdRequest.Builder().build()
        val loadTime = System.currentTimeMillis()
        // AdMobNormalRewardedCallback handles the load result and receives this manager, the
        // backup flag, the caller's callback, the script name and the start time.
        RewardedAd.load(context, adUnitId, request, AdMobNormalRewardedCallback(this, isBackup, placement, trackingScreen, callback, scriptName, loadTime, adUnitId))
    }

    /**
     * This mirrors loadAdMobRewarded for the Ad Manager slot, but builds an AdManagerAdRequest and
     * takes no caller callback.
     */
    private fun loadAdManagerRewarded(
        placement: String,
        adUnitId: String,
        isBackup: Boolean,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        val context = WeakReference(MyApp.getAppContext()).get()
        if (context == null) {
            if (isBackup) backupLoader?.onAdFailed(placement, AdsName.AD_MANAGER.value, trackingScreen)
            else tracker.onAdFailed(placement, AdsName.AD_MANAGER.value, trackingScreen)
            AdLog.logDebugIfEnabled("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            return
        }
        if (adManagerRewardedAd != null) {
            if (isBackup) backupLoader?.onAdLoaded(placement, AdsName.AD_MANAGER.value, trackingScreen)
            else tracker.onAdLoaded(placement, AdsName.AD_MANAGER.value, trackingScreen)
            return
        }
        val request = AdManagerAdRequest.Builder().build()
        val loadTime = System.currentTimeMillis()
        RewardedAd.load(context, adUnitId, request, RewardedAdCallback(this, isBackup, placement, trackingScreen, scriptName, loadTime, adUnitId))
    }

    /**
     * The default slot loader reports nothing on its early returns, and it returns silently while
     * the slot is filled.
     */
    private fun loadDefaultAdMobRewarded(
        placement: String,
        adUnitId: String,
        scriptName: AdsScriptName
    ) {
        val context = WeakReference(MyApp.getAppContext()).get()
        if (context == null) {
            AdLog.logDebugIfEnabled("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            return
        }
        if (defaultRewardedAd != null) return
        val adTag = runCatching { adUnitId.split("/").last() }.getOrElse { "" }
        AdLog.logDebugIfEnabled("RewardedManager admob default start load:${adTag}")
        val loadTime = System.currentTimeMillis()
        val request = AdRequest.Builder().build()
        RewardedAd.load(context, adUnitId, request, AdMobRewardedCallback(this, scriptName, loadTime, adUnitId, placement))
    }

    /**
     * When the Max manager is ready, loadMaxRewarded reports loaded without reloading. The unit id
     * is trimmed before loading. If the provider returns null, no load starts and nothing is
     * reported.
     */
    private fun loadMaxRewarded(
        activity: Activity?,
        placement: String,
        adUnitId: String,
        trackingScreen: String
    ) {
        val context = WeakReference(activity).get()
        if (context == null) {
            AdLog.logDebugIfEnabled("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            tracker.onAdFailed(placement, AdsName.AD_MAX.value, trackingScreen)
            return
        }
        if (maxAdHolder.value?.isAdReady() == true) {
            tracker.onAdLoaded(placement, AdsName.AD_MAX.value, trackingScreen)
            return
        }
        maxAdHolder.value?.loadAd(context, placement, adUnitId.trim(), trackingScreen, MaxRewardedEventListener(this))
    }
}

// The network and unit id of a rewarded config entry, as the loaders above read them.
private val RewardedAdsDetails.adsNetwork get() = adsName.orEmpty()
/**
 * Both extensions map a null field to an empty string, so the blank checks above treat missing
 * values as invalid.
 */
private val RewardedAdsDetails.adUnitId get() = idAds.orEmpty()
