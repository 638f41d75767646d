/*
 * Loads a rewarded mediation ad for the in-app screen when the mediation config has a reward entry
 * that resolves to a non-blank ad unit ID. A null config, a null reward, or a null or blank unit
 * ID does nothing. The load uses the REWARDED_ADMOB_MEDIATION script name.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.google.sdk_bmik.RewardedManager as RewardAdsController

internal class RewardedMediationCallback(
    private val tracker: RewardAdsController
) : (SdkMediationDto?) -> Unit {
    override fun invoke(sdkMediationDto: SdkMediationDto?) {
        val mediation = sdkMediationDto
        if (mediation?.reward != null) {
            // The unit ID is looked up by the reward's own network, and a null network is replaced
            // by an empty string.
            val unitId =
                mediation.reward?.adUnitId(mediation.reward?.adsNetwork ?: "")
            if (!unitId.isNullOrBlank()) {
                tracker.loadMediationAd(
                    ScreenAds.IN_APP.value,
                    mediation.reward?.adUnitId(mediation.reward?.adsNetwork ?: "") ?: "",
                    AdsScriptName.REWARDED_ADMOB_MEDIATION
                )
            }
        }
    }
}

// The reward network the mediation config resolves to.
private val SdkMediationDetail.adsNetwork get() = getAdsNetwork()
