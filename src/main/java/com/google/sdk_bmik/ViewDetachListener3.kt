/*
 * Cleans up once the container leaves the window. It removes itself from the view so it fires at
 * most once, cancels the pending runnable on the parent and logs the tag. Attach events are
 * ignored.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as AdsLogger

class ViewDetachListener3(
    private val view: ViewGroup,
    private val parent: ViewGroup,
    private val runnableRef: Ref.ObjectRef<Runnable?>,
    private val tag: String,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }
    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)

        // The ref is read at detach time, so the runnable stored in it last is the one cancelled.
        parent.removeCallbacks(runnableRef.element)

        AdsLogger.logParts("NativeAdsController_ rLod showCustomNativeMAX s:",tag,", doOnDetach")
    }
}
