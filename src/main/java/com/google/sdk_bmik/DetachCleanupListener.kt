/*
 * One-shot attach-state listener: on detach it unregisters itself from view, removes the Runnable
 * held in the shared Ref from parentGroup's queue, and logs the event, while attaching does
 * nothing.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class DetachCleanupListener(
    private val view: View,
    private val parentGroup: ViewGroup,
    private val runnableRef: Ref.ObjectRef<Runnable?>,
    private val screenName: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        // Unregistering first means this cleanup runs once for each registration.
        view.removeOnAttachStateChangeListener(this)
        parentGroup.removeCallbacks(runnableRef.element)
        AdLog.logDebugIfEnabled(
            "NativeAdsController_ rLod showCustomNativeGAM s:$screenName, doOnDetach"
        )
    }
}
