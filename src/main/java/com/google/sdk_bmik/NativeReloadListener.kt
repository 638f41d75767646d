/*
 * Keeps a native ad reloading on a timer: whether a reload succeeds or fails, the shared reload
 * task is rescheduled on the container.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref.ObjectRef
import com.google.sdk_bmik.AdLog as AppLogger

class NativeReloadListener(
    private val sessionTag: String?,
    private val container: ViewGroup?,
    private val reloadTask: ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail,
) : AdLoadListener {
    override fun onAdLoaded(withId: Boolean) {
        AppLogger.log("NativeAdsController_ rLod showCustomNativeGAM s:", sessionTag, ", onReload Loaded")
        // Removing first keeps at most one pending copy of the task. The delay is reloadTime, or
        // 9500 ms when unset, and a null container schedules nothing.
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(reloadTask.element, adsDetail.reloadTime ?: 9500L)
    }

    override fun onAdFailedToLoad(withId: Boolean) {
        AppLogger.log("NativeAdsController_ rLod showCustomNativeGAM s:", sessionTag, ", onReload fail")
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(reloadTask.element, adsDetail.reloadTime ?: 9500L)
    }
}
