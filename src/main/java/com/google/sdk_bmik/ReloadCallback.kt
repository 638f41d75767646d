/*
 * Keeps a native ad refreshing by rescheduling the shared reload runnable on the container after
 * every reload attempt. A failed reload and a successful one do the same thing apart from the log
 * text, so the loop continues whatever the outcome. When container is null, nothing is scheduled.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref.ObjectRef
import com.google.sdk_bmik.AdLog as AdsLogger

private class ReloadCallback(
    private val logTag: String,
    private val container: ViewGroup?,
    private val reloadRunnable: ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail
) :
    AdLoadListener {

    override fun onAdFailedToLoad(isInterscroller: Boolean) {
        AdsLogger.logDebug(
            "NativeAdsController_ rLod showNativeGAMCustom s:",
            logTag,
            ", onReload fail"
        )
        // Removing first leaves at most one pending post. The delay is adsDetail.reloadTime, or
        // 9500 ms when it is null.
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(reloadRunnable.element, adsDetail.reloadTime ?: 9500L)
    }

    override fun onAdLoaded(isInterscroller: Boolean) {
        AdsLogger.logDebug(
            "NativeAdsController_ rLod showNativeGAMCustom s:",
            logTag,
            ", onReload Loaded"
        )
        // Same rescheduling as on failure, so a success waits the full interval before the next
        // reload.
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(reloadRunnable.element, adsDetail.reloadTime ?: 9500L)
    }
}
