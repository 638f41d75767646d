/*
 * Handles only the first attach of attachView: it unregisters itself, cancels the pending reload
 * runnable on reloadView and reposts it after adsDetail.reloadTime, or 9500 ms when that is null.
 * Cancelling first keeps one copy pending. Exceptions while posting or logging are swallowed, and
 * detaching does nothing.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as Logger2
import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class NativeMaxAttachListener(
    val attachView: ViewGroup,
    val reloadView: ViewGroup,
    val reloadRunnable: Ref.ObjectRef<Any>,
    val adsDetail: AdsDetail,
    val screenName: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        attachView.removeOnAttachStateChangeListener(this)
        reloadView.removeCallbacks(reloadRunnable.element as Runnable)
        runCatching {
            reloadView?.postDelayed(
                reloadRunnable.element as Runnable,
                adsDetail.reloadTime ?: 9500L
            )
            Logger2.log("NativeAdsController_ rLod showNativeMAXCustom s:$screenName, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
