/*
 * Reschedules a periodic ad reload on the container. Pending posts of the runnable are removed
 * first, then it is posted again after the ad's reloadTime, or after 9500 ms when that is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ReloadAdRunnable(
    @JvmField val rootContainer: ViewGroup?,
    @JvmField val runnable: Ref.ObjectRef<Runnable>,
    @JvmField val adsDetail: AdsDetail
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val viewGroup = rootContainer
        if (viewGroup != null) {
            viewGroup.removeCallbacks(runnable.element)
        }
        val viewGroup2 = rootContainer
        if (viewGroup2 != null) {
            // The runnable is read from the shared Ref when invoke runs, so a value assigned to
            // element after construction is the one posted.
            val objectRef = runnable
            val reloadTime = adsDetail.reloadTime
            viewGroup2.postDelayed(objectRef.element, reloadTime ?: 9500L)
        }
    }
}
