/*
 * Starts an interstitial mediation load for the given activity from a mediation DTO, and does
 * nothing when the DTO or its inter detail is null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SdkMediationDetail
import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SdkMediationDto

class InterstitialMediationLoader(
    private val controller: InterAdsController,
    private val activity: Activity
) : (SdkMediationDto?) -> Unit {

    override fun invoke(dto: SdkMediationDto?) {
        dto?.inter?.let { inter ->
            AdLog.logDebugIfEnabled( "InterstitialAds loadFullAds, start load med")
            // Only an adsName equal to the Ad Manager value goes to the Ad Manager loader; every
            // other name goes to the AdMob loader.
            if (inter.adsName == AdsName.AD_MANAGER.value) {
                controller.getGamLoader().loadMediationAds(activity, inter)
            } else {
                controller.getAdmobLoader().loadMediationAds(activity, inter)
            }
        }
    }
}

// The name this loader uses for the Ad Manager loader's mediation load.
private fun InterstitialAdManager.loadMediationAds(activity: Activity, detail: SdkMediationDetail) = loadMediationAd(activity, detail)
