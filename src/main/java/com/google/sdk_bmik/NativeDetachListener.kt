/*
 * Cancels a pending timeout when the watched ad view leaves the window. It unregisters itself,
 * removes the Runnable held in the shared ref from the parent container, and logs the screen name.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as AdsLogger

class NativeDetachListener(
    private val attachedView: View,
    private val parentContainer: ViewGroup,
    private val timeoutTask: Ref.ObjectRef<Any?>,
    private val screenName: String,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        // Unregistering first makes this a one-shot listener, so a later reattach and detach does
        // nothing.
        attachedView.removeOnAttachStateChangeListener(this)
        parentContainer.removeCallbacks(timeoutTask.element as Runnable?)
        AdsLogger.logParts(
            "NativeAdsController_ rLod showNativeAdmobCustom s:",
            screenName,
            ", doOnDetach"
        )
    }

}
