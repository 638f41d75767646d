/*
 * Reschedules the reload runnable from a shared Ref on the container, removing its pending post
 * first so it is not queued twice.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadTask(
    private val container: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail
) : () -> Unit {
    override fun invoke() {
        val r = runnableRef.element
        container?.removeCallbacks(r)
        // With reloadTime null the delay is 9500 ms.
        val delay = adsDetail.reloadTime ?: 9500L
        container?.postDelayed(runnableRef.element, delay)
    }
}
