/*
 * Handles a newly loaded native ad by destroying the ad cached on the owner, then caching the new
 * ad with its load time and telling the listener. Only one cached ad is kept at a time.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger2
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadCallback4(
    listener: AdsListenerImpl?,
    private val owner: AdmobNativeAds
) : (NativeAd) -> Unit {
    private val listener: AdLoadListener? = listener

    override fun invoke(p1: NativeAd) {
        val unifiedNativeAd = p1
        val fallbackAd = owner.fallbackAd
        if (fallbackAd != null) {
            (fallbackAd.component1() as NativeAd?)?.destroy()
        }

        Logger2.logDebugIfEnabled("Native Ads mod forNativeAd")

        owner.fallbackAd = Pair(unifiedNativeAd, System.currentTimeMillis())
        listener?.onAdLoaded(false)
    }
}
