/*
 * Coroutine body that finds the ads configuration named by label in the SDK repository and takes
 * its first native-ad detail. It then asks the native ads controller to preload that detail for
 * the given activity. No detail, an unsupported network or an exception all report onAdsLoadFail
 * to showCallback.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.controller.CoreController as AdsConfigHolder
import kotlinx.coroutines.CoroutineScope
import adlistener.AdListener2

public final class NativeAdPreloader(
    private val app: AdsConfigHolder,
    private val label: String,
    private val activity: Activity,
    private val trackingScreen: String,
    private val showCallback: AdListener2?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            var adsDetail: AdsDetail? = null
            val sdkRepository = app.getSdkRepository()
            if (sdkRepository != null) {
                val fullConfig = sdkRepository.loadFullAdsByName(label)
                if (fullConfig != null) {
                    val adsDetails = fullConfig.adsDetails
                    if (adsDetails != null) {
                        // Only the first detail whose adsType equals the native-ad value is used.
                        // A missing repository, config or detail list leaves adsDetail null.
                        adsDetail = adsDetails.firstOrNull { it.adsType == AdsType.NATIVE_AD.value }
                    }
                }
            }
            // IkmSdkUtils.a() must also return true before any preload, otherwise the failure
            // callback fires.
            if (adsDetail != null && IkmSdkUtils.a()) {
                val adsNetwork = adsDetail.adsNetwork
                // AdMob and Ad Manager details make the same preloadNativeAd call. When
                // nativeAdsController is null, the safe call skips it and no callback fires.
                if (adsNetwork == AdsName.AD_MOB.value) {
                    app.nativeAdsController?.preloadNativeAd(activity, label, trackingScreen, adsDetail, PreloadAdListener(showCallback))
                } else if (adsNetwork == AdsName.AD_MANAGER.value) {
                    app.nativeAdsController?.preloadNativeAd(activity, label, trackingScreen, adsDetail, PreloadAdListener(showCallback))
                } else {
                    showCallback?.onAdsLoadFail()
                }
            } else {
                showCallback?.onAdsLoadFail()
            }
        } catch (e: Exception) {
            AdLog.log(e.message.toString())
            showCallback?.onAdsLoadFail()
        }
    }
}
