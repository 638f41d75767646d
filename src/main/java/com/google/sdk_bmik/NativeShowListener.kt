/*
 * Reacts to the outcome of loading a native ad for one slot. Success runs the pending action in
 * the shared holder, and failure falls back to the backup native load with the parameters given at
 * construction.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import callbacks.AdShownCallback
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref.ObjectRef
import adlistener.AdListener2 as AdsLoadCallback
import com.google.sdk_bmik.AdLog as AppLogger

class NativeShowListener(
    private val nativeController: NativeAdController,
    private val context: Context,
    private val adsController: NativeAdsParams,
    private val slotName: String,
    private val callback: AdsLoadCallback?,
    private val loader: NativeAdsLoadConfig,
    private val container: ViewGroup,
    private val scriptName: String,
    private val layoutType: AdsLayoutType,
    private val viewBinder: NativeAdsViewHolder,
    private val loadedCallback: AdShownCallback,
    private val loadedHolder: ObjectRef<Function0<Unit>?>,
) : AdLoadListener {
    override fun onAdLoaded(withId: Boolean) {
        AppLogger.log("NativeAdsController_ showNativeAds s:", slotName, ",AD_MOB load and show ad: loaded")
        // Clearing the holder after the call makes the pending action run at most once, even if
        // onAdLoaded fires again.
        loadedHolder.element?.invoke()
        loadedHolder.element = null
    }

    override fun onAdFailedToLoad(withId: Boolean) {
        // The backup load starts before the failure is logged, and withId is ignored on both
        // paths.
        nativeController.loadBackupNativeAdsOf(
            context,
            adsController,
            slotName,
            callback,
            loader,
            container,
            scriptName,
            layoutType,
            viewBinder,
            loadedCallback,
        )
        AppLogger.log("NativeAdsController_ showNativeAds s:", slotName, ",AD_MOB load and show ad: fail")
    }
}
