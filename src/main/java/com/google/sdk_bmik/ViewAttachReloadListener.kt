/*
 * Starts the reload timer once the view is attached to a window: the listener removes itself, then
 * reposts the shared runnable on the container after reloadTime, or 9500 ms when that is null.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ViewAttachReloadListener(
    private val view: ViewGroup,
    private val container: ViewGroup,
    private val runnableRef: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail,
    private val screenName: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Removing itself first means a later detach and reattach does not schedule the reload
        // again.
        view.removeOnAttachStateChangeListener(this)
        val r = runnableRef.element
        container.removeCallbacks(r)
        runCatching {
            container.postDelayed(
                runnableRef.element,
                adsDetail.reloadTime ?: 9500L
            )
            AdLog.d("NativeAdsController_ rLod showNativeGAM s:$screenName, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
