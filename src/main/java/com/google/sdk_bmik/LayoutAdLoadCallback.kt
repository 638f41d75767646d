/*
 * Bridges a layout native ad load to the controller. Success runs the pending completion once.
 * Failure asks NativeAdController for a backup native banner with the same placement, container
 * and layout arguments.
 */
package com.google.sdk_bmik

import callbacks.AdShownCallback
import adlistener.AdListener2
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

private class LayoutAdLoadCallback(
    private val nativeAdsC: NativeAdController,
    private val activity: Context,
    private val config: NativeAdCallbackHolder,
    private val placement: String,
    private val tracking: AdListener2,
    private val ref: RewardedAdTracker,
    private val container: ViewGroup,
    private val layoutId: String,
    private val adType: AdsLayoutType,
    private val config2: NativeAdFailureCallback,
    private val callback: AdShownCallback,
    private val funcCompletion: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {
    override fun onAdLoaded(isPurchased: Boolean) {
        // Clearing the shared ref after invoking means the completion runs at most once, even if
        // onAdLoaded fires again or another holder of the ref reads it.
        funcCompletion.element?.invoke()
        funcCompletion.element = null
    }

    /**
     * isPurchased is ignored here, so every failure triggers the backup load.
     */
    override fun onAdFailedToLoad(isPurchased: Boolean) {
        nativeAdsC.loadBackupNativeBanner(
            activity,
            config,
            placement,
            tracking,
            ref,
            container,
            layoutId,
            adType,
            config2,
            callback
        )
    }
}
