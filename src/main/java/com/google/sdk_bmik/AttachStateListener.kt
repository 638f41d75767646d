/*
 * Cleans up when a view leaves its window: it unregisters itself from the stored view, cancels the
 * pending reload runnable posted on the group, and logs the screen.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as LogUtils

class AttachStateListener(
    private val view: ViewGroup,
    private val group: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
    private val screen: String,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        // The ref is read at detach time, so whichever runnable it holds then is the one
        // cancelled.
        group.removeCallbacks(reloadRunner.element)
        LogUtils.logJoined("NativeAdsController_ rLod showNativeGAM s:", screen, ", doOnDetach")
    }
}
