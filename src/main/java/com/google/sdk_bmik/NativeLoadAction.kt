/*
 * Captures everything needed to show a custom native ad and, when invoked, hands it to
 * NativeAdController.showNativeMaxCustom.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView

class NativeLoadAction(
    private val adController: NativeAdController,
    private val context: Context,
    private val container: ViewGroup,
    private val screenName: String,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adCallback: AdCallbackForwarder,
    private val visibilityListener: AdViewVisibilityListener,
    private val adsDetail: AdsDetail,
    type: AdsLayoutType,
    private val adView: IkmWidgetAdView
) : () -> Unit {

    /**
     * Each invocation builds a fresh GamViewHelper around adView and repeats the same show call
     * with the captured arguments, so the action can be run more than once.
     */
    override fun invoke() {
        adController.showNativeMaxCustom(
            context,
            container,
            screenName,
            trackingScreen,
            adLayout,
            adCallback,
            visibilityListener,
            adsDetail,
            GamViewHelper(adView),
        )
    }
}
