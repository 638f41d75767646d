/*
 * One-shot attach listener. When the watched view is attached to a window, it schedules the shared
 * reload runnable on the container after adsDetail.reloadTime milliseconds, or 9500 ms when that
 * is null.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

public final class ReloadOnAttachListener3(
    view: ViewGroup,
    val container: ViewGroup,
    val reloadRunnable: Ref.ObjectRef<Runnable>,
    val adsDetail: AdsDetail,
    val screen: String
) : View.OnAttachStateChangeListener {
    val view: View = view

    override fun onViewAttachedToWindow(view: View) {
        // Removing itself first means the reload is scheduled only on the first attach.
        this.view.removeOnAttachStateChangeListener(this)
        // The pending post of the current runnable is removed before reposting, so repeated
        // scheduling does not queue it twice.
        container.removeCallbacks(reloadRunnable.element)
        runCatching {
            val runnable = reloadRunnable.element
            val reloadTime = adsDetail.reloadTime
            // Example: a reloadTime of 30000 reposts after 30 s, and null reposts after 9.5 s.
            container.postDelayed(runnable, if (reloadTime != null) reloadTime else 9500L)
            AdLog.log("NativeAdsController_ rLod showNativeGAMCustom s:" + screen + ", doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
