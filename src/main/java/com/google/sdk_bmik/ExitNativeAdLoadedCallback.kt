package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.sdk_bmik.AdLog as AdsLogger

/**
 * Keeps the exit-screen ad in the loader's cachedExitAd (the previous one is destroyed first), then
 * tells the listener.
 */
class ExitNativeAdLoadedCallback(
    private val listener: AdsLoadListener?,
    private val owner: NativeGamAds
) : (NativeAd) -> Unit {

    override fun invoke(unifiedNativeAd: NativeAd) {
        owner.cachedExitAd?.second?.destroy()
        AdsLogger.logDebugIfEnabled("Native Ads mod forNativeAd")
        owner.cachedExitAd = Pair(null, unifiedNativeAd)
        listener?.onAdLoaded(false)
    }
}
