/*
 * Cleans up when a native AdMob view leaves the window. It unregisters itself so it fires once,
 * cancels the runnable held in the shared ref from the container's queue, and logs the detach.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as AppLogger
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

private class NativeAdmobDetachListener(
    private val adView: View,
    private val vGroupNativeAdContainer: ViewGroup,
    private val adsRunnable: Ref.ObjectRef<*>,
    private val s: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {

    }

    override fun onViewDetachedFromWindow(view: View) {
        adView.removeOnAttachStateChangeListener(this)
        // The ref is read at detach time, so the runnable it holds then is the one removed.
        vGroupNativeAdContainer.removeCallbacks(adsRunnable.element as Runnable?)
        AppLogger.log("NativeAdsController_ rLod showNativeAdmob s:", s, ", doOnDetach")
    }

}
