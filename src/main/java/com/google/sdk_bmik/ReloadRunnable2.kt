/*
 * Removes any pending copy of the shared reload runnable and posts it again after reloadTime, or
 * after 9500 ms if that is null; with no container nothing happens.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadRunnable2(
    private val container: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail
) : () -> Unit {

    override fun invoke() {
        container?.removeCallbacks(reloadRunner.element)
        val delay = adsDetail.reloadTime ?: 9500L
        container?.postDelayed(reloadRunner.element, delay)
    }
}
