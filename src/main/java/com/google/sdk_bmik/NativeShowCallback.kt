/*
 * Receives the result of a native ad load for NativeAdController: a failure passes all the stored
 * show arguments to controller.loadBackupNativeAdsOf, and a success runs a one-shot callback held
 * in a shared Ref and then clears it.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import android.content.Context
import android.view.ViewGroup
import adlistener.AdListener2 as AdsLoadCallback
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as AdsLogger

class NativeShowCallback(
    private val controller: NativeAdController,
    private val context: Context,
    private val loader: ClickForwardingAdListener,
    private val scriptKey: String,
    private val loadCallback: AdsLoadCallback,
    private val viewAdsCallback: ViewAdsCallback,
    private val container: ViewGroup,
    private val idKey: String,
    private val layoutType: AdsLayoutType,
    private val rewardCallback: RewardAdCallback,
    private val showCallback: (Any?) -> Unit,
    private val loadedRef: Ref.ObjectRef<(() -> Unit)?>
) : AdsLoadListener {
    /**
     * The value flag is ignored; every failure triggers the backup load with the container, layout
     * and callbacks this object was built with.
     */
    override fun onAdFailedToLoad(value: Boolean) {
        controller.loadBackupNativeAdsOf(
            context,
            loader,
            scriptKey,
            loadCallback,
            viewAdsCallback,
            container,
            idKey,
            layoutType,
            rewardCallback,
            showCallback
        )
        AdsLogger.log(
            "NativeAdsController_ showNativeAds s:",
            scriptKey,
            ",AD_MAX load and show ad: fail"
        )
    }

    override fun onAdLoaded(value: Boolean) {
        val cb = loadedRef.element
        cb?.invoke()
        // Clearing the Ref after the call means a later onAdLoaded from any holder of the same Ref
        // finds null and runs nothing.
        loadedRef.element = null
        AdsLogger.log(
            "NativeAdsController_ showNativeAds s:",
            scriptKey,
            ",AD_MAX load and show ad: loaded"
        )
    }
}
