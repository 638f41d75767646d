/*
 * When the view detaches, the listener unregisters itself and removes the pending reload Runnable
 * from the container. Because it removes itself, it acts only once. The Runnable is read from the
 * shared reference at detach time, not when the listener was built.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as AdsLogger
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ReloadOnDetachListener(
    private val view: ViewGroup,
    private val container: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Runnable>,
    private val screen: String,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // no-op
    }

    override fun onViewDetachedFromWindow(view: View) {
        // This view is the listened-to one, which may differ from the container that holds the
        // posted Runnable.
        this.view.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(reloadRunner.element)
        AdsLogger.logParts(
            "NativeAdsController_ rLod showNativeGAMCustom s:",
            screen,
            ", doOnDetach"
        )
    }
}
