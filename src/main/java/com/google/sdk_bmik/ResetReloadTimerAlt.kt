/*
 * Reschedules the shared reload runnable: any queued post on the container is dropped, then it is
 * reposted after reloadTime, defaulting to 9500 ms. Nothing happens without a container.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ResetReloadTimerAlt(
    private val container: ViewGroup?,
    private val reloadRef: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail,
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(reloadRef.element)
        container?.postDelayed(reloadRef.element, adsDetail.reloadTime ?: 9500L)
    }
}
