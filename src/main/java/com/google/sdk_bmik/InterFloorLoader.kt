/*
 * Handles the result of a floor-ad lookup. A null result does nothing. Otherwise the result is
 * cast to InterFloorAdsDto, and the floor load is routed by adsName.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp

class InterFloorLoader(
    private val loaderProvider: InterAdsController,
    private val activity: Activity,
    private val placement: String,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        val floorAdsDto = result as InterFloorAdsDto? ?: return
        AdLog.logDebugIfEnabled("InterstitialAds loadFullAds, start load floor")
        // Prefers the app-wide current context and falls back to the activity given at
        // construction when that is null.
        val loadContext = MyApp.getCurrentContext() ?: activity
        // AD_MANAGER entries go to the GAM loader, and every other adsName goes to the AdMob
        // loader, with the same context and placement.
        if (floorAdsDto.adsName == AdsName.AD_MANAGER.value) {
            loaderProvider.getGamLoader()
                .loadFloorAds(loadContext, placement, floorAdsDto)
        } else {
            loaderProvider.getAdmobLoader()
                .loadFloorAds(loadContext, placement, floorAdsDto)
        }
    }
}
