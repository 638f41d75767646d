/*
 * Starts one mediation banner load, for Ad Manager or AdMob, from an SdkMediationDto. A null
 * config or banner does nothing. A banner named AD_MANAGER goes to the Ad Manager loader, and any
 * other name goes to the AdMob loader. Each branch returns early if its loader is missing, already
 * loading, holds a loaded "mediation" banner, or has no usable unit id. Otherwise it sets the
 * loader's loading flag, builds an adaptive view, requests an ad, turns on paid-event tracking and
 * attaches a listener. The listener shares Ref cells with a loaded action and a failure action.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref

class BannerMediationLoader(
    private val bannerManager: BannerAdsController,
    private val context: Context
) : (SdkMediationDto?) -> Unit {
    /**
     * Each guard returns before the loading flag is set, so a skipped call changes no loader
     * state.
     */
    override fun invoke(config: SdkMediationDto?) {
        val banner = config?.banner ?: return
        val ctx = context
        // The name must match exactly; any other value, including an unknown name, takes the AdMob
        // branch.
        if (banner.adsName == AdsName.AD_MANAGER.value) {
            val gamLoader = bannerManager.adManagerLoader() ?: return
            if (gamLoader.loading) {
                AdLog.logDebugIfEnabled("BaseBannerAds BannerGam : loadMediationAds is loading")
                return
            }
            // Counts as ready only if the entry is loaded, holds an ad and is named "mediation";
            // loaded floor ads under other names do not block this load.
            if (gamLoader.loadedBannerAds.any { it.isLoaded && it.loadedAd != null && it.adsName == "mediation" }) {
                AdLog.logDebugIfEnabled("BaseBannerAds BannerGam : loadMediationAds is ready")
                return
            }
            val startTime = System.currentTimeMillis()
            if (gamLoader.loading) {
                AdLog.logDebugIfEnabled("BaseBannerAds BannerGam : loadMediationAds is loading")
                return
            }
            if (gamLoader.loadedBannerAds.any { it.isLoaded && it.loadedAd != null && it.adsName == "mediation" }) {
                AdLog.logDebugIfEnabled("BaseBannerAds BannerGam : loadMediationAds is ready")
                return
            }
            // A null id passes isNullOrBlank as well; whitespace-only ids stop here too, and the
            // load is not attempted.
            if (banner.adUnitId(AdsName.AD_MANAGER.value) == null ||
                banner.adUnitId(AdsName.AD_MANAGER.value).isNullOrBlank()
            ) {
                AdLog.logDebugIfEnabled("BaseBannerAds BannerGam : loadMediationAds null")
                return
            }
            // Set before loadAd, so a second call arriving during the request returns at the
            // loading check.
            gamLoader.loading = true
            val adView = AdManagerAdView(ctx)
            adView.setAdSize(BaseBannerAds.getAdaptiveBannerSize(ctx))
            // Surrounding whitespace is trimmed; the "" fallback is never reached because a blank
            // id already returned.
            adView.setAdUnitId(
                (banner.adUnitId(AdsName.AD_MANAGER.value) ?: "").trim()
            )
            val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
            adView.loadAd(adRequest)
            // The label falls back to "unknown" if the id reads back as null.
            BannerGam.setPaidEventTracking(adView, banner.adUnitId(AdsName.AD_MANAGER.value) ?: "unknown")
            // Starts empty and goes to both the loaded action and the listener, so a DTO stored by
            // one is visible to the other.
            val loadedAdRef = Ref.ObjectRef<BaseLoadedAdsDto<*>>()
            val onLoadedRef = Ref.ObjectRef<MediationLoadedAction>()
            onLoadedRef.element = MediationLoadedAction(
                gamLoader,
                banner,
                adView,
                startTime,
                loadedAdRef
            )
            val onFailedRef = Ref.ObjectRef<FailureCallbackAction>()
            onFailedRef.element = FailureCallbackAction()
            AdLog.logDebugIfEnabled("BaseBannerAds BannerGam : loadMediationAds start load")
            // The listener receives the action refs, the shared DTO cell and startTime for its
            // callbacks.
            adView.adListener = GamMediationAdListener(
                gamLoader,
                onFailedRef,
                startTime,
                banner,
                onLoadedRef,
                loadedAdRef
            )
        } else {
            val admobLoader = bannerManager.adMobLoader() ?: return
            if (admobLoader.loading) {
                AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds is loading")
                return
            }
            if (admobLoader.loadedBannerAds.any { it.isLoaded && it.loadedAd != null && it.adsName == "mediation" }) {
                AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds is ready")
                return
            }
            val startTime = System.currentTimeMillis()
            if (admobLoader.loading) {
                AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds is loading")
                return
            }
            if (admobLoader.loadedBannerAds.any { it.isLoaded && it.loadedAd != null && it.adsName == "mediation" }) {
                AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds is ready")
                return
            }
            if (banner.adUnitId(AdsName.AD_MOB.value) == null ||
                banner.adUnitId(AdsName.AD_MOB.value).isNullOrBlank()
            ) {
                AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds null")
                return
            }
            // Same ordering as the Ad Manager branch: the flag is set before the request so
            // overlapping calls are turned away.
            admobLoader.loading = true
            val adView = AdView(ctx)
            adView.setAdSize(BaseBannerAds.getAdaptiveBannerSize(ctx))
            adView.setAdUnitId(
                (banner.adUnitId(AdsName.AD_MOB.value) ?: "").trim()
            )
            val adRequest: AdRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            BannerAdsMob.setPaidEventTracking(adView, banner.adUnitId(AdsName.AD_MOB.value) ?: "unknown")
            val loadedAdRef = Ref.ObjectRef<BaseLoadedAdsDto<*>>()
            val onLoadedRef = Ref.ObjectRef<MediationBannerLoaded>()
            onLoadedRef.element = MediationBannerLoaded(
                admobLoader,
                banner,
                adView,
                startTime,
                loadedAdRef
            )
            val onFailedRef = Ref.ObjectRef<AdMobFailureCallbackAction>()
            onFailedRef.element = AdMobFailureCallbackAction()
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadMediationAds start load")
            // AdMob counterpart of the Ad Manager listener, wired with the same kind of shared
            // cells.
            adView.adListener = BannerAdListener2(
                admobLoader,
                onFailedRef,
                startTime,
                banner,
                onLoadedRef,
                loadedAdRef
            )
        }
    }
}
