/*
 * Routes an ad load result into the native ad controller. On success it logs the placement, then
 * runs the task held in the shared pendingTask ref and clears it. On failure it passes every
 * stored view, listener and config value to NativeAdController.loadBackupNativeLayout, so a backup
 * layout is tried. Both paths ignore the isLoaded argument.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlin.jvm.internal.Ref
import adlistener.AdListener2 as AdsLoadCallback
import com.google.sdk_bmik.AdLog as AdsLogger

class NativeAdLoadListener(
    private val adController: NativeAdController,
    private val context: Context,
    private val adsFactory: NativeAdLoader,
    private val placement: String,
    private val loadCallback: AdsLoadCallback,
    private val viewHolder: NativeCustomLayoutAdListener,
    private val adContainer: ViewGroup,
    private val adUnitId: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adView: IkmWidgetAdView,
    private val adCallback: AdCallbackHolder,
    private val adsDetail: AdsDetail,
    private val pendingTask: Ref.ObjectRef<Any?>,
) : AdsLoadListener {
    override fun onAdLoaded(isLoaded: Boolean) {
        AdsLogger.logParts(
            "NativeAdsController_ showNativeAds s:",
            placement,
            ",AD_MAX load and show ad: loaded"
        )
        (pendingTask.element as (() -> Unit)?)?.invoke()
        // Clearing the ref means the task runs at most once, even if this callback fires again.
        pendingTask.element = null

    }

    override fun onAdFailedToLoad(isLoaded: Boolean) {
        // The arguments follow the backup loader's parameter order, which differs from this
        // class's constructor order, so check each position when editing.
        NativeAdController.loadBackupNativeLayout(
            context,
            adContainer,
            adsFactory,
            viewHolder,
            adCallback,
            loadCallback,
            adsDetail,
            adController,
            adLayout,
            adView,
            placement,
            adUnitId
        )
    }
}
