/*
 * Waits until the view is attached to a window, then posts the runnable held in runnableRef on the
 * group with a two-second delay.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class DelayedShowOnAttach(
    private val view: View,
    private val group: ViewGroup,
    private val runnableRef: Ref.ObjectRef<Runnable?>,
    private val tag: String?,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removing the listener first makes it act only once. removeCallbacks drops any earlier
        // posting of the same runnable, so it is queued only once.
        this.view.removeOnAttachStateChangeListener(this)
        group.removeCallbacks(runnableRef.element)
        runCatching {
            group.postDelayed(runnableRef.element, 2000)
            AdLog.logDebugIfEnabled(
                "BaseBannerAds BannerGam rLod showAds s:$tag, doOnAttach"
            )
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }

}
