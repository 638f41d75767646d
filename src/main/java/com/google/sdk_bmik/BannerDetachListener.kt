/*
 * Stops a banner's pending runnable when its view leaves the window, then unregisters itself so
 * the cleanup runs only once.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLog as AdsLogger

class BannerDetachListener(
    private val view: View,
    private val container: ViewGroup,
    private val runnableHolder: Ref.ObjectRef<Runnable?>,
    private val tag: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        // The runnable is read from the shared holder at detach time, so whatever runnable was
        // last stored is the one cancelled.
        container.removeCallbacks(runnableHolder.element)
        AdsLogger.log("BaseBannerAds BannerGam rLod showAds s:", tag, ", doOnDetach")
    }
}
