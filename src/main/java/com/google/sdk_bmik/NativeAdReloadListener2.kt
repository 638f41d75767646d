/*
 * Schedules a native ad reload once the parent view attaches to the window, then stops listening,
 * so the reload is scheduled only on the first attach.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger2
import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class NativeAdReloadListener2(
    private val parentView: ViewGroup,
    private val container: ViewGroup,
    private val reloadRunnableRef: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail,
    private val tag: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        parentView.removeOnAttachStateChangeListener(this)
        // Removing any pending run of the same runnable first keeps just one reload queued.
        container.removeCallbacks(reloadRunnableRef.element)
        runCatching {
            // The delay falls back to 9,500 ms when adsDetail.reloadTime is null.
            container.postDelayed(
                reloadRunnableRef.element,
                adsDetail.reloadTime ?: 9_500L
            )

            Logger2.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmobCustom s:$tag, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
