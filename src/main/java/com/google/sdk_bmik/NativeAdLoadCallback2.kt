/*
 * Keeps a native ad reload loop going: whether a reload succeeds or fails, it cancels the runnable
 * held in reloadRunnable on container and posts it again after adsDetail.reloadTime, or 9500 ms
 * when that is null. The runnable is read from the shared reference at each call, so whatever it
 * holds at that moment is what gets scheduled. Cancelling first keeps only one copy pending.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as AdsLogger

class NativeAdLoadCallback2(
    val screenName: String,
    val container: ViewGroup,
    val reloadRunnable: Ref.ObjectRef<Any>,
    val adsDetail: AdsDetail
) : AdLoadListener {

    override fun onAdLoaded(isSuccess: Boolean) {
        AdsLogger.logJoined(
            "NativeAdsController_ rLod showNativeAdView s:",
            screenName, ", onReload Loaded"
        )
        container?.removeCallbacks(reloadRunnable.element as Runnable)
        container?.postDelayed(
            reloadRunnable.element as Runnable,
            adsDetail.reloadTime ?: 9500L
        )
    }

    override fun onAdFailedToLoad(isSuccess: Boolean) {
        AdsLogger.logJoined("NativeAdsController_ rLod showNativeAdView s:", screenName, ", onReload Loaded")
        container?.removeCallbacks(reloadRunnable.element as Runnable)
        container?.postDelayed(
            reloadRunnable.element as Runnable,
            adsDetail.reloadTime ?: 9500L
        )
    }

}
