/*
 * Cancels the pending reload when the view leaves its window. Attach events are ignored.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as AppLogger
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class ViewDetachListener(
    private val attachedView: View,
    private val parentView: ViewGroup,
    private val reloadRef: Ref.ObjectRef<Runnable?>,
    private val screen: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View) {
        // The listener removes itself, so it fires only once, on the first detach after
        // registration.
        attachedView.removeOnAttachStateChangeListener(this)
        // All pending posts of the shared Runnable are removed from the parent's queue.
        parentView.removeCallbacks(reloadRef.element)
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdView s:$screen, doOnDetach")
    }

}
