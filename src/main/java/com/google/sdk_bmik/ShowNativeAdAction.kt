/*
 * Defers a native GAM load. Every argument is captured at construction, and invoke passes them
 * unchanged and by name to the controller's loadNativeGam. This lets the load be handed around as
 * a plain () -> Unit. Each invoke starts a new load with the same settings, container and
 * callbacks.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NativeAdController as NativeAdsController
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

class ShowNativeAdAction(
    private val controller: NativeAdsController,
    private val context: Context,
    private val container: ViewGroup,
    private val screen: String,
    private val trackingScreen: String,
    private val forceLoad: Boolean,
    private val layoutType: AdsLayoutType,
    private val listenerWrapper: ClickForwardingAdListener,
    private val callback: RewardAdCallback,
    private val adsDetail: AdsDetail,
    private val onShowAd: (BaseLoadedAdsDto<*>?) -> Unit
) : () -> Unit {
    override fun invoke() {
        controller.loadNativeGam(
            context = context,
            viewContain = container,
            screen = screen,
            trackingScreen = trackingScreen,
            forceLoad = forceLoad,
            layoutType = layoutType,
            listenerAds = listenerWrapper,
            callback = callback,
            adsDetail = adsDetail,
            onShowAd = onShowAd
        )
    }
}
