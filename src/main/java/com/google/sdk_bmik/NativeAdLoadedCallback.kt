/*
 * Handles a newly loaded AdMob native ad. It destroys the ad held in the shared ref, stores the
 * new one, wraps it in a loaded DTO keyed by the AdMob unit id, adds that DTO to the ads store if
 * absent, and then notifies the optional listener.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as AppLogger
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadedCallback(
    private val adRef: Ref.ObjectRef<NativeAd>,
    private val adHolder: Ref.ObjectRef<BaseLoadedAdsDto<NativeAd>>,
    private val detail: AdsDetail,
    private val callback: AdLoadListener?,
    private val loadedCallback: AdmobNativeAds
) : (NativeAd) -> Unit {
    override fun invoke(it: NativeAd) {
        adRef.element?.destroy()

        AppLogger.log("Native Ads mod forNativeAd")
        adRef.element = it
        adHolder.element = BaseLoadedAdsDto(
            detail.adUnitId(AdsName.AD_MOB.value),
            false,
            it
        )
        adHolder.element?.isLoaded = true
        runCatching {
            // Any failure while checking or adding is swallowed, so the listener below is still
            // notified.
            if (loadedCallback.loadedItems.contains(adHolder.element).not()) {
                loadedCallback.addItem(adHolder.element!!)
            }
        }
        callback?.onAdLoaded(false)
    }
}
