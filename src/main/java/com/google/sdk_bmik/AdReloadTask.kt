/*
 * Cancels and re-schedules a single reload runnable on a view.
 */
package com.google.sdk_bmik

import android.view.ViewGroup

import com.meltato.android.sdk.model.dto.AdsDetail

/** Re-posts the reload runnable on the container after the configured reload time. */
class AdReloadTask(
    private val container: ViewGroup?,
    private val reloadRunnableRef: kotlin.jvm.internal.Ref.ObjectRef<Runnable?>,
    private val detail: AdsDetail,
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // Clearing earlier posts first means repeated calls never stack reloads.
        container?.removeCallbacks(reloadRunnableRef.element)
        // A null reloadTime becomes 9500 ms. With a null container, neither call runs.
        container?.postDelayed(
            reloadRunnableRef.element,
            detail.reloadTime?.toLong() ?: 9500L
        )
        return Unit
    }
}
