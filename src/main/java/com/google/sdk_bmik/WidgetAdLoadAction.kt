/*
 * Defers a custom native AdMob show into a no-argument callable. Invoking it passes the captured
 * context, container, placement, token, widget layout, listeners and adsDetail to
 * NativeAdController.showNativeAdmobCustom.
 */
package com.google.sdk_bmik

import callbacks.AdShownCallback
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

private class WidgetAdLoadAction(
    private val controller: NativeAdController,
    private val context: Context,
    private val container: ViewGroup,
    private val adPlacement: String,
    private val token: String,
    private val widget: IkmWidgetAdLayout,
    private val clickListener: ClickAdsCallback,
    private val preloadCallback: AdLoadCallback3,
    private val adsDetail: AdsDetail,
    adLayoutType: AdsLayoutType,
    private val loadCallback: AdShownCallback
) : () -> Unit {
    override fun invoke() {
        // Named arguments map adPlacement to idAds, token to s and loadCallback to funcCompletion.
        // Each invoke starts a new show with the same captured values.
        controller.showNativeAdmobCustom(
            activity = context,
            vGroupNativeAdContainer = container,
            idAds = adPlacement,
            s = token,
            ikmWidgetAdLayout = widget,
            adEventListener = clickListener,
            adLoadListener = preloadCallback,
            adsDetail = adsDetail,
            funcCompletion = loadCallback
        )
    }

}
