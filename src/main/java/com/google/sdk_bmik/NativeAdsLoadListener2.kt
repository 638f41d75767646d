/*
 * On load, wraps the best loaded ad from the controller's gamController in an IkmNativeAdView
 * tagged AD_MANAGER and stores it in the shared ref. A load failure does nothing.
 */
package com.google.sdk_bmik

import adlistener.AdListener2
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref

private class NativeAdsLoadListener2(
    private val gAdViewCustom: Ref.ObjectRef<IkmNativeAdView?>,
    private val nativeAdsC: NativeAdController,
    private val ikmNativeAdView: NativeAdsListener?
) : AdListener2() {
    override fun onAdsLoaded() {
        // A null best ad writes null, replacing any view stored earlier.
        gAdViewCustom.element = nativeAdsC.gamController.getBestLoadedAd()?.let {
            IkmNativeAdView(it, AdsName.AD_MANAGER)
        }
    }

    override fun onAdsLoadFail() {
    }
}
