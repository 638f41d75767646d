/*
 * Bridges a primary native ad load to the controller. Success runs a deferred action held in a
 * shared Ref, and failure switches to the backup native load with the same stored settings.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.NativeAdController as NativeAdsController
import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref
import adlistener.AdListener2 as AdsLoadCallback
import com.google.sdk_bmik.AdLog as AdsLogger

/** On failure loads the backup native ads; on success runs and clears the pending action. */
class NativeAdsLoadListener(
    val controller: NativeAdsController,
    val context: Context,
    val adsParams: ClickForwardingAdListener,
    val screenName: String,
    val callbackHolder: AdsLoadCallback,
    val loadConfig: ViewAdsCallback,
    val container: ViewGroup,
    val adUnitId: String,
    val layoutType: AdsLayoutType,
    val viewHolder: RewardAdCallback,
    val onLoaded: (Boolean) -> Unit,
    val pendingHolder: Ref.ObjectRef<(() -> Unit)?>,
) : AdsLoadListener {
    /**
     * The flag is ignored. The pending action runs at most once because the holder is cleared
     * after it runs, and a null holder does nothing.
     */
    override fun onAdLoaded(flag: Boolean) {
        AdsLogger.log("NativeAdsController_ showNativeAds s:", screenName, ",AD_MANAGER load and show ad: loaded")
        pendingHolder.element?.invoke()
        pendingHolder.element = null
    }

    /**
     * All stored arguments are passed to loadBackupNativeAdsOf unchanged, and the flag is ignored.
     */
    override fun onAdFailedToLoad(flag: Boolean) {
        controller.loadBackupNativeAdsOf(
            context,
            adsParams,
            screenName,
            callbackHolder,
            loadConfig, container, adUnitId, layoutType, viewHolder, onLoaded,
        )
        AdsLogger.log("NativeAdsController_ showNativeAds s:", screenName, ",AD_MANAGER load and show ad: fail")

    }
}
