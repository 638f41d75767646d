/*
 * Detaches itself on the first attach of the watched view and queues the shared reload runnable on
 * the container. Detach events are ignored.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadOnAttachListener4(
    private val view: View,
    private val container: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Runnable>,
    private val adsDetail: AdsDetail,
    private val screen: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Unregistering first means a later re-attach cannot queue a second reload.
        view.removeOnAttachStateChangeListener(this)
        // Any earlier post of the same Runnable instance is cancelled, so only one stays pending.
        container.removeCallbacks(reloadRunner.element)
        try {
            // The delay is reloadTime, or 9500 ms when it is null. An exception, such as a null
            // runner, is swallowed and nothing is queued.
            container.postDelayed(reloadRunner.element!!, adsDetail.reloadTime ?: 9500L)
            AdLog.d("NativeAdsController_ rLod showNativeAdmobCustom s:$screen, doOnAttach")
        } catch (e: Throwable) {
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // No action needed
    }
}
