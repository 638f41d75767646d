/*
 * One-shot attach listener: once the watched view is attached, it queues the shared reload
 * runnable on the container, and detaching does nothing.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class MaxReloadOnAttachListener(
    private val view: View,
    private val container: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Runnable>,
    private val adsDetail: AdsDetail,
    private val screen: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Removing itself first stops later re-attaches from queuing the runnable again.
        view.removeOnAttachStateChangeListener(this)
        // Dropping any pending post of the same runnable keeps at most one reload queued.
        container.removeCallbacks(reloadRunner.element)
        try {
            // A null reloadTime falls back to 9500 ms. A null runner makes !! throw, and the empty
            // catch swallows it.
            container.postDelayed(reloadRunner.element!!, adsDetail.reloadTime ?: 9500L)
            AdLog.d("NativeAdsController_ rLod showNativeMAX s:$screen, doOnAttach")
        } catch (e: Throwable) {
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // No action needed
    }
}
