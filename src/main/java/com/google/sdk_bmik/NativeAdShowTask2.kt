/*
 * Zero-argument task that captures every argument of NativeAdController.loadNativeMax and passes
 * them on unchanged when invoked. This lets the MAX native load be handed around as a () -> Unit
 * and run later.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NativeAdController as NativeAdsController
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Lambda

/**
 * nextLoader is passed as loadNativeMax's last argument. It is a function of an optional
 * AdsDetail, the same shape as NativeAdLoader2.
 */
public final class NativeAdShowTask2(
    val adsController: NativeAdsController,
    val activity: Context,
    val container: ViewGroup,
    val screen: String,
    val trackingScreen: String,
    val isForceReload: Boolean,
    val layoutType: AdsLayoutType,
    val fallbackListener: NativeAdsParams,
    val callbackEvent: NativeAdsViewHolder,
    val adsDetail: AdsDetail,
    val nextLoader: (AdsDetail?) -> Unit
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        adsController.loadNativeMax(activity, container, screen, trackingScreen, isForceReload, layoutType, fallbackListener, callbackEvent, adsDetail, nextLoader)
    }
}
