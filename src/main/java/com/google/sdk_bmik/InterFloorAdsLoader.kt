/*
 * Acts as a callback that gets an interstitial floor config for the ad mob network and loads only
 * the floors still missing. Those floors are always loaded sequentially through the manager,
 * whatever the config's load mode is. The fixed screen name also serves as the ad unit id.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as DebugLogger
import android.app.Activity
import com.google.sdk_bmik.EmptyNativeAdsListener as FloorLoadState
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.utils.IkmSdkUtils

class InterFloorAdsLoader(
    val manager: InterstitialAdMobController,
    val activity: Activity,
    val callback: FloorLoadState
) : (InterFloorAdsDto?) -> Unit {

    val screenName = "default_inter_screen"

    override fun invoke(floor: InterFloorAdsDto?) {
        if (!IkmSdkUtils.a()) return
        if (floor?.adsName != AdsName.AD_MOB.value) {
            return
        }
        val positiveFloors = floor?.inters?.filter { it.priority > 0 }
        val breakFloor =
            positiveFloors?.maxOfOrNull { it.priority } ?: 0
        // Loading stops if an ad at or above the top floor is already loaded. With no positive
        // floors, breakFloor is 0, so any loaded ad of priority 0 or more stops it.
        val hasActive = manager.getLoadedAds().any { it.priority >= breakFloor }
        if (hasActive) {
            return
        }
        // Example: inters with priorities 0,2,5 and a loaded 2 give positive [2,5] and breakFloor
        // 5. Nothing is loaded at 5 or above, so 2 is dropped and [5] is loaded.
        val floorAdsList = positiveFloors?.filter { fl ->
            manager.getLoadedAds().none { it.priority == fl.priority && it.priority != breakFloor }
        }.orEmpty().toCollection(ArrayList())
        DebugLogger.log(
            "InterstitialAdMob  loadCustomInAppModeAds mode=${floor?.loadMode},size=${floorAdsList.size}"
        )
        InterstitialAdMobController.loadAdsSequentially(
            manager,
            activity,
            adUnitId = screenName,
            ads = floorAdsList,
            screenName = screenName,
            callback = callback
        )
    }
}
