package com.google.sdk_bmik

import adlistener.AdListener2
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref

/**
 * Preload listener of one network's native slot: once the load ends well, the network's best
 * loaded ad is wrapped into [adRef]; the result is passed on to [callback].
 */
open class NativeSlotCallback(
    private val adRef: Ref.ObjectRef<IkmNativeAdView?>,
    private val network: AdsName,
    private val bestLoadedAd: () -> Any?,
    private val callback: AdListener2?
) : AdLoadListener {

    override fun onAdLoaded(isInterscroller: Boolean) {
        adRef.element = bestLoadedAd()?.let { IkmNativeAdView(it, network) }
        callback?.onAdsLoaded()
    }

    override fun onAdFailedToLoad(isInterscroller: Boolean) {
        callback?.onAdsLoadFail()
    }
}

/** The Ad Manager slot. */
class AdManagerNativeSlotCallback(adRef: Ref.ObjectRef<IkmNativeAdView?>, controller: NativeAdController, callback: AdListener2?) :
    NativeSlotCallback(adRef, AdsName.AD_MANAGER, { controller.gamController.getBestLoadedAd() }, callback)

/** The MAX slot. */
class MaxNativeSlotCallback(adRef: Ref.ObjectRef<IkmNativeAdView?>, controller: NativeAdController, callback: AdListener2?) :
    NativeSlotCallback(adRef, AdsName.AD_MAX, { controller.maxController.findFirstLoadedAd() }, callback)

/** The AdMob slot. */
class BannerAdSlotCallback(adRef: Ref.ObjectRef<IkmNativeAdView?>, controller: NativeAdController, callback: AdListener2?) :
    NativeSlotCallback(adRef, AdsName.AD_MOB, { controller.admobController.getBestLoadedAd() }, callback)
