/*
 * When the observed view detaches, it stops listening, cancels the pending Runnable held in the
 * shared holder, and logs the detach with the given tag.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as AdsLogger

class ViewDetachListener2(
    private val attachedView: ViewGroup,
    private val container: ViewGroup,
    private val removeTaskHolder: Ref.ObjectRef<Runnable?>,
    private val logTag: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}
    override fun onViewDetachedFromWindow(view: View) {
        // Removing itself first makes the cleanup one-shot. The holder is read at detach time, so
        // a Runnable stored after construction is still cancelled.
        attachedView.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(removeTaskHolder.element)
        AdsLogger.logDebug("BaseBannerAds BannerAdsMob rLod showAds s:", logTag, ", doOnDetach")
    }
}
