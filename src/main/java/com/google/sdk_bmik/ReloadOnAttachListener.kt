/*
 * A one-shot hook that queues a delayed reload on parent the first time container attaches to a
 * window.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger2
import android.view.View
import android.view.ViewGroup

import com.meltato.android.sdk.model.dto.AdsDetail

/**
 * On attach, posts [reloadRef] on [parent] after the configured reload interval.
 * Cleans itself up via removeOnAttachStateChangeListener on first attach.
 */
class ReloadOnAttachListener(
    private val container: ViewGroup,
    private val parent: ViewGroup,
    private val reloadRef: kotlin.jvm.internal.Ref.ObjectRef<out Runnable?>,
    private val detail: AdsDetail,
    private val screen: String,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // The listener is removed from container, so it must have been registered there. Later
        // attaches then do nothing.
        container.removeOnAttachStateChangeListener(this)
        // Cancels any pending post of the same runnable so only one reload is queued.
        parent.removeCallbacks(reloadRef.element)
        try {
            // A null reloadTime means 9500 ms. Anything thrown here goes to createFailure.
            parent.postDelayed(
                reloadRef.element,
                detail.reloadTime?.toLong() ?: 9500L
            )
            Logger2.log("NativeAdsController_ rLod showNativeAdmobCustom s:$screen, doOnAttach")
        } catch (throwable: Throwable) {
            com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.createFailure(throwable)
        }
    }

    /**
     * Detach is ignored, and a reload already posted stays queued.
     */
    override fun onViewDetachedFromWindow(view: View) {
    }
}
