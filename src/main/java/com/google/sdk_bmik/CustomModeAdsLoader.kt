/*
 * Chooses how a native ad request is loaded once a floor config arrives, and serves as a callback
 * taking a BannerFloorAdsDto. Non-AdMob or null configs go straight to loadNativeAds3 with the
 * fixed adsDetail. For AdMob configs it first builds a floor list from banner.natives. It then
 * picks a custom load when the lifecycle isn't resumed and the handle check is active. Otherwise
 * it loads the floors in parallel or in sequence by loadMode, and falls back to loadNativeAds3
 * when the mode is normal or unknown, or when the floor list is empty.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NotificationIconHelper as AdsPolicyChecker

import com.google.sdk_bmik.CoreController2 as ActivityTracker

import com.google.sdk_bmik.AdmobNativeAds as AdsHelper
import com.google.sdk_bmik.AdLog as Logger2
import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class CustomModeAdsLoader(
    private val adapter: AdsHelper,
    private val context: Context,
    private val idAds: String,
    private val adsDetail: AdsDetail,
    private val adEventListener: AdStateController,
    private val adLoadListener: AdLoadListener?,
    private val sequeId: String
) : (BannerFloorAdsDto?) -> Unit {

    private fun loadCustomModeAds(banner: BannerFloorAdsDto?) {
        // A null banner also takes this branch, since a null adsName never equals the AdMob name.
        if (banner?.adsName != AdsName.AD_MOB.value) {
            adapter.loadNativeAds3(
                context,
                idAds,
                adsDetail,
                adEventListener,
                adLoadListener
            )
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob loadCustomModeAds stack normal 1")
            return
        }
        // Highest floor priority, or 0 when natives is null or empty.
        val maxPriority = banner?.natives?.maxOfOrNull { it.priority } ?: 0
        val customListFloor = arrayListOf<AdsFloorDetail>()
        // Drops a floor only when the adapter already holds an item of the same priority that
        // isn't the max. Example: with max 3 and held items at 1 and 3, floor 1 is dropped while
        // floors 2 and 3 are kept. Floors at the max priority can never match, so they always
        // stay.
        banner?.natives?.forEach { adsDetail ->
            if (!adapter.getItems().any {
                    it.priority == adsDetail.priority && it.priority != maxPriority
                }) {
                customListFloor.add(adsDetail)
            }
        }
        // This check runs before loadMode is read, so this path ignores the floor list built
        // above.
        if (!ActivityTracker.isLifecycleResumed() && AdsPolicyChecker.isHandleActive()) {
            adapter.loadCustomNativeAds(
                context,
                idAds,
                adsDetail,
                adEventListener,
                adLoadListener
            )
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob loadCustomModeAds stack normal - onHandleFx")
            return
        } else {
            Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob loadCustomModeAds mode=${banner?.loadMode},size=${customListFloor.size}")
            // NORMAL mode or an empty floor list skips the floor loaders and uses the
            // single-request load below.
            if (banner?.loadMode != OpenAdsType.NORMAL.value && customListFloor.isNotEmpty()) {
                when (banner?.loadMode) {
                    OpenAdsType.PARALLEL.value -> {
                        adapter.loadAdsParallel(
                            context,
                            idAds,
                            adEventListener,
                            customListFloor,
                            adLoadListener
                        )
                    }

                    OpenAdsType.SEQUENTIALLY.value -> {
                        adapter.loadAdsSequent(
                            context,
                            idAds,
                            adEventListener,
                            customListFloor,
                            sequeId,
                            adLoadListener
                        )
                    }

                    else -> {
                        Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
                        adapter.loadNativeAds3(
                            context,
                            idAds,
                            adsDetail,
                            adEventListener,
                            adLoadListener
                        )
                    }
                }
            } else {
                adapter.loadNativeAds3(
                    context,
                    idAds,
                    adsDetail,
                    adEventListener,
                    adLoadListener
                )
                Logger2.logDebugIfEnabled("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
            }
        }
    }

    /**
     * Entry point when this object is used as a function value, for example as a callback that
     * receives the floor config.
     */
    override fun invoke(p1: BannerFloorAdsDto?) {
        loadCustomModeAds(p1)
    }
}
