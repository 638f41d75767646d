/*
 * Reschedules the shared reload runnable on the container. It removes the pending post and posts
 * the runnable again after adsDetail.reloadTime ms, or after 9500 ms when that is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

public final class ReloadScheduleAction(
    val container: ViewGroup?,
    val reloadRunnable: Ref.ObjectRef<Runnable>,
    val adsDetail: AdsDetail
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // With a null container nothing is removed or posted.
        container?.removeCallbacks(reloadRunnable.element)
        val viewGroup = container
        if (viewGroup != null) {
            val runnable = reloadRunnable.element
            val reloadTime = adsDetail.reloadTime
            viewGroup.postDelayed(runnable, if (reloadTime != null) reloadTime else 9500L)
        }
    }
}
