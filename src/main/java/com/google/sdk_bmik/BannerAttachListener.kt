/*
 * Waits for a view to be attached to a window, then schedules the banner retry runnable on the
 * container to run two seconds later.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class BannerAttachListener(
    private val attachedView: ViewGroup,
    private val container: ViewGroup,
    private val retryRunnable: Ref.ObjectRef<Runnable>,
    private val bannerName: String
): View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Removing itself first makes this a one-shot listener, so a later re-attachment posts
        // nothing.
        attachedView.removeOnAttachStateChangeListener(this)
        // reschedule the reload once the view is attached
        container.removeCallbacks(retryRunnable.element)
        // The queued copy was removed just before, so at most one run of the ref's current
        // runnable stays pending; errors from posting or logging are swallowed.
        runCatching {
            container.postDelayed(retryRunnable.element, 2000)
            AdLog.logDebugIfEnabled("BaseBannerAds BannerAdsMob rLod showAds s:$bannerName, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
