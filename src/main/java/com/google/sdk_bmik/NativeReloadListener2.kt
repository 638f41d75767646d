/*
 * Keeps a reload cycle going. Whether a reload succeeds or fails, the reload runnable is taken off
 * the container and posted again after adsDetail.reloadTime, or after 9500 ms when that value is
 * null. Removing it first leaves one copy of that runnable queued. With a null container, the
 * cycle stops.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class NativeReloadListener2(private val tag: String, private val container: ViewGroup?, private val reloadRunnableRef: Ref.ObjectRef<Runnable>, private val adsDetail: AdsDetail) :
    AdsLoadListener {
    override fun onAdLoaded(isAdaptive: Boolean) {
        AdLog.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeAdMob s:$tag, onReload Loaded")
        container?.removeCallbacks(reloadRunnableRef.element)
        container?.postDelayed(
            reloadRunnableRef.element,
            adsDetail.reloadTime ?: 9500L
        )
    }

    override fun onAdFailedToLoad(isAdaptive: Boolean) {
        AdLog.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeAdMob s:$tag, onReload fail")
        container?.removeCallbacks(reloadRunnableRef.element)
        container?.postDelayed(
            reloadRunnableRef.element,
            adsDetail.reloadTime ?: 9500L
        )
    }
}
