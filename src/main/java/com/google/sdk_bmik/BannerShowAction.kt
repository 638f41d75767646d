/*
 * Captures everything a banner show needs so it can run later as a no-argument function. Invoking
 * it hands the stored values to the controller.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NativeAdController as NativeAdsController
import com.google.sdk_bmik.AdLoadListener as AdLoadCallback
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView

/** Forwards a banner show request to [NativeAdsController.showNativeBannerCustom]. */
class BannerShowAction(
    val controller: NativeAdsController,
    val context: Context,
    val container: ViewGroup,
    val screenName: String,
    val adUnitId: String,
    val layout: IkmWidgetAdLayout,
    val floorConfig: BannerFloorConfig,
    val listenerConfig: AdLoadCallback,
    val detail: AdsDetail,
    type: AdsLayoutType,
    val view: IkmWidgetAdView
) : () -> Unit {
    override fun invoke() {
        // A new CcAdViewBinder wrapping the stored widget view is built on each invoke. The type
        // constructor argument is not passed on.
        controller.showNativeBannerCustom(
            context, container, screenName, adUnitId, layout, floorConfig, listenerConfig,
            detail,
            adViewBinder = CcAdViewBinder(
                view, )
        )
    }
}
