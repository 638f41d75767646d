/*
 * Routes the native config of a mediation DTO to a loader. It does nothing when the DTO or its
 * native field is null, sends AD_MANAGER configs to the GAM controller, and sends every other ad
 * name to the AdMob controller.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SdkMediationDto

class MediationDtoHandler(
    private val controller: NativeAdController,
    private val context: Context
) : (SdkMediationDto?) -> Unit {
    override fun invoke(it: SdkMediationDto?) {
        when (val adType = it?.native) {
            null -> Unit
            else -> {
                if (adType.adsName == AdsName.AD_MANAGER.value) {
                    controller.gamController.loadMediationAds3(context, adType)
                } else {
                    controller.admobController.loadMediationAds3(
                        context, adType
                    )
                }
            }
        }
    }
}
