package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.SdkMediationDto

/** Hands the stored open-ad mediation settings to the open controller of their network. */
internal class MediationCallback(
    private val controller: OpenAdsController
) : (SdkMediationDto?) -> Unit {
    override fun invoke(sdkMediationDto: SdkMediationDto?) {
        // A null dto or one without open settings loads nothing.
        val open = sdkMediationDto?.open ?: return
        if (open.getAdsNetwork() == AdsName.AD_MANAGER.value) {
            controller.adManagerController?.loadMediationAd(ScreenAds.IN_APP.value, null, open)
        } else {
            controller.adMobController?.loadMediationAd(ScreenAds.IN_APP.value, null, open)
        }
    }
}
