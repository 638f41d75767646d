/*
 * Acts as a callback that gets a banner floor config and picks how baseLoader fetches native ads.
 * Configs that are missing or not for the ad manager fall back to the plain native load. Otherwise
 * it works out which floors still need loading. It then sends them to a parallel or sequential
 * fetch by the config's load mode, or else to the custom native load. The stored context, screen
 * name, detail, listener and callback are passed on unchanged to whichever loader method runs.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class BannerFloorAdsLoader(
    val baseLoader: NativeGamAds,
    val context: Context,
    val screenName: String,
    val detail: AdsDetail,
    val layoutListener: AdStateController?,
    val callback: AdsLoadListener,
    val sequenceName: String,

    ) : (BannerFloorAdsDto?) -> Unit {
    override fun invoke(floor: BannerFloorAdsDto?) {
        // A null floor also fails this check, so it takes the plain loadNativeAds2 path.
        if (floor?.adsName != AdsName.AD_MANAGER.value) {
            baseLoader.loadNativeAds2(context, screenName, detail, layoutListener, callback)
            DebugLogger.log("BaseNativeAds NativeGam loadCustomModeAds stack normal 1")
            return
        }
        // breakFloor is the highest native priority, or 0 when there are no natives.
        val breakFloor =
            floor?.natives?.maxOfOrNull { it.priority } ?: 0
        // This drops each floor whose priority an item in baseLoader already holds, unless that
        // priority is breakFloor. For example, natives 1,2,3 with items 1 and 3 give breakFloor 3.
        // Native 1 is dropped, but 3 is kept because it equals breakFloor, so the list is [2,3].
        val floorAdsList = floor?.natives?.filter { fl ->
            baseLoader.items.none { it.priority == fl.priority && it.priority != breakFloor }
        }.orEmpty().toCollection(ArrayList())

        // This check runs before loading is set, so the fallback here leaves baseLoader.loading
        // untouched.
        if (!AdsRuntimeState.isReady() && FxHandler.shouldHandle()) {
            baseLoader.loadCustomNativeAds2(context, screenName, detail, layoutListener, callback)
            DebugLogger.log("BaseNativeAds NativeGam loadCustomModeAds stack normal - onHandleFx")
            return
        }
        // Set before every remaining branch, including the custom-load fallbacks.
        baseLoader.loading = true
        DebugLogger.log(
            "BaseNativeAds NativeGam loadCustomModeAds mode=${floor?.loadMode},size=${floorAdsList.size}"
        )
        // NORMAL mode or an empty floor list skips floor fetching and goes to the custom native
        // load with the stored listener.
        if (floor?.loadMode != OpenAdsType.NORMAL.value && floorAdsList.isNotEmpty()) {
            if (floor?.loadMode == OpenAdsType.PARALLEL.value) {
                baseLoader.fetchAdsParallel(
                    context,
                    screenName,
                    layoutListener,
                    ads = floorAdsList,
                    callback = callback
                )
            } else if (floor?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
                baseLoader.fetchAdsSequential(
                    context,
                    screenName,
                    layoutListener,
                    ads = floorAdsList,
                    adUnitId = sequenceName,
                    callback = callback
                )
            } else {
                DebugLogger.log("BaseNativeAds NativeGam loadCustomModeAds stack normal")
                baseLoader.loadCustomNativeAds2(
                    context,
                    screenName,
                    detail,
                    null,
                    callback
                )
            }
        } else {
            baseLoader.loadCustomNativeAds2(context, screenName, detail, layoutListener, callback)
            DebugLogger.log("BaseNativeAds NativeGam loadCustomModeAds stack normal")
        }
    }
}
