/*
 * Stops the native ad reload loop when the ad container leaves the window.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref.ObjectRef
import com.google.sdk_bmik.AdLog as AdsLogger

private class ViewAttachListener(
    private val adContainer: ViewGroup,
    private val container: ViewGroup,
    private val reloadRunnable: ObjectRef<Runnable?>,
    private val logTag: String
) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {

    }

    /**
     * Unregisters itself from adContainer and drops any pending reload runnable from container.
     * Attaching does nothing, so a view that is attached again is not restarted here.
     */
    override fun onViewDetachedFromWindow(v: View) {
        adContainer.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(reloadRunnable.element)
        AdsLogger.logDebug(
            "NativeAdsController_ rLod showCustomNativeAdMob s:",
            logTag,
            ", doOnDetach"
        )
    }
}
