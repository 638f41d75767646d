/*
 * Packages one call to NativeAdController.loadCustomNativeMax as a no-argument function. Every
 * argument is captured at construction, so the load can be handed around and started later. Each
 * invoke repeats the same load with the same arguments, in the order loadCustomNativeMax declares
 * them.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType

class ControllerInvoker(
    private val controller: NativeAdController,
    private val context: Context,
    private val container: ViewGroup,
    private val trackingScreen: String,
    private val screen: String,
    private val autoReload: Boolean,
    private val layoutType: AdsLayoutType,
    private val nativeListener: NativeAdCallbackHolder,
    private val adListener: NativeAdFailureCallback,
    private val detail: AdsDetail,
    private val onShowAd: (Any?) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        controller.loadCustomNativeMax(
            context, container, trackingScreen, screen,
            autoReload, layoutType, nativeListener, adListener, detail, onShowAd,
        )
    }
}
