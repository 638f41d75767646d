/*
 * One-shot attach listener: when the container attaches to a window, it reschedules the reload
 * runnable on the parent group.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadOnAttachListener2(
    private val container: ViewGroup,
    private val parentGroup: ViewGroup,
    private val reloadRef: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail,
    private val tag: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Unregisters itself first, so later attaches do not schedule again.
        container.removeOnAttachStateChangeListener(this)
        // Pending posts are removed before reposting, so only one reload stays queued; the delay
        // falls back to 9500 ms when reloadTime is null.
        parentGroup.removeCallbacks(reloadRef.element)
        try {
            parentGroup.postDelayed(reloadRef.element, adsDetail.reloadTime ?: 9500L)
            AdLog.logDebugIfEnabled("NativeAdsController_ rLod showCustomNativeGAM s:$tag, doOnAttach")
        } catch (e: Throwable) {
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        /* no-op */
    }
}
