/*
 * Routes an AdMob native load for a floor config to one of the loader's methods. Non-AdMob configs
 * use loadNativeAds3. The parallel or sequential modes with a non-empty list use loadAdsParallel
 * or loadAdsSequent. Every other case uses loadCustomNativeAds3. The function-type invoke only
 * forwards to loadCustomModeAds.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.CoreController2 as ActivityTracker

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

/**
 * Picks how AdMob native ads are loaded for a floor config: normal, parallel or sequential.
 */
class NativeAdmobLoadHandler(
    private val loader: AdmobNativeAds,
    private val context: Context,
    private val screen: String,
    private val adsDetail: AdsDetail,
    private val adsListener: AdStateController,
    private val callback: AdLoadListener,
    private val sequentialScreen: String
) : (BannerFloorAdsDto?) -> Unit {

    fun loadCustomModeAds(dto: BannerFloorAdsDto?) {
        // A null dto also takes this path, since its adsName is then null.
        if (dto?.adsName != AdsName.AD_MOB.value) {
            loader.loadNativeAds3(context, screen, adsDetail, adsListener, callback)
            AdLog.d("BaseNativeAds NativeAdmob loadCustomModeAds stack normal 1")
            return
        }

        // customAdsList keeps each native whose priority no item in loader.getItems() already
        // holds, but the highest priority never counts as held. For example, priorities 1, 2, 3
        // with items of priority 2 and 3 give [1, 3]. Null natives give an empty list.
        val priorityMaxUI = dto?.natives?.maxOfOrNull { it.priority } ?: 0
        val customAdsList = dto?.natives?.filter { item ->
            loader.getItems().firstOrNull {
                it.priority == item.priority && it.priority != priorityMaxUI
            } == null
        } ?: ArrayList()

        // When the lifecycle is not resumed and NotificationIconHelper reports the handle as
        // active, the load-mode logic is skipped and setLoadingAds is not called.
        if (!ActivityTracker.isLifecycleResumed() && NotificationIconHelper.isHandleActive()) {
            loader.loadCustomNativeAds3(context, screen, adsDetail, adsListener, callback)
            AdLog.d("BaseNativeAds NativeAdmob loadCustomModeAds stack normal - onHandleFx")
            return
        }

        AdLog.d("BaseNativeAds NativeAdmob loadCustomModeAds mode=${dto?.loadMode},size=${customAdsList.size}")
        // The loading flag is set only on the branches below.
        loader.setLoadingAds(true)
        
        if (dto?.loadMode != OpenAdsType.NORMAL.value && customAdsList.isNotEmpty()) {
            if (dto?.loadMode == OpenAdsType.PARALLEL.value) {
                loader.loadAdsParallel(context, screen, adsListener, customAdsList, callback)
            } else if (dto?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
                loader.loadAdsSequent(context, screen, adsListener, customAdsList, sequentialScreen, callback)
            } else {
                AdLog.d("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
                // An unrecognised load mode passes a null listener instead of adsListener.
                loader.loadCustomNativeAds3(context, screen, adsDetail, null, callback)
            }
        } else {
            loader.loadCustomNativeAds3(context, screen, adsDetail, adsListener, callback)
            AdLog.d("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
        }
    }

    override fun invoke(dto: BannerFloorAdsDto?) {
        loadCustomModeAds(dto)
    }
}
